package app.exam.ui

import app.exam.question.ExamViewState2

/** True when [progress] equals the state's font scale. */
class ProgressEqualsCheck(private val examState: ExamViewState2) : (Float) -> Boolean {
    override fun invoke(progress: Float): Boolean {
        // Exact float equality: 0.1f+0.2f may not match a stored 0.3f.
        return progress == examState.fontScale
    }
}

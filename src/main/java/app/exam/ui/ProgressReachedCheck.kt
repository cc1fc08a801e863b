/*
 * Returns true only when value exactly equals state.fontScale, using plain float equality.
 */
package app.exam.ui

import app.exam.question.ExamViewState3

class ProgressReachedCheck(private val state: ExamViewState3) : (Float) -> Boolean {
    override fun invoke(value: Float): Boolean = value == state.fontScale
}

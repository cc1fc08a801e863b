package app.exam.question

import rf.withLock

class QuestionDetailLoader(
    private val viewModel: QuestionViewModel,
    private val questionId: Int,
) {
    suspend operator fun invoke() {
        // Holding the lock keeps detail loads on this view model from running at the same time.
        viewModel.scope.withLock {
            QuestionViewModel.startLoadQuestionDetail(questionId, viewModel)
        }
    }
}

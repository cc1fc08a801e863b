/*
 * Starts a question detail load only after acquiring the view model's scope mutex, so loads run
 * one at a time.
 */
package app.exam.question

import kotlinx.coroutines.sync.withLock

class QuestionDetailLoader(
    private val viewModel: QuestionViewModel,
    private val questionId: Int,
) {
    suspend operator fun invoke() {
        viewModel.scope.withLock {
            viewModel.startLoadQuestionDetail(questionId)
        }
    }
}

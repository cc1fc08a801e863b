/*
 * Holds QuestionEnViewModel's scope mutex across startLoadQuestionDetail, so concurrent
 * invocations run one after another.
 */
package app.exam.question

import kotlinx.coroutines.sync.withLock

class QuestionEnDetailLoader(
    private val viewModel: QuestionEnViewModel,
    private val questionId: Int,
) {
    suspend operator fun invoke() {
        viewModel.scope.withLock {
            viewModel.startLoadQuestionDetail(questionId)
        }
    }
}

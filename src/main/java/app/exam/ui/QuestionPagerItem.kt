/*
 * Draws one page of the question pager by looking up that page's question id and passing it, with
 * the page index and shared state, to questionBody.
 */
package app.exam.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerState
import app.exam.question.QuestionViewState
import app.exam.question.QuestionEnViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Pager item that shows the question body for the question id of its page.
 */
class QuestionPagerItem(
    private val viewModel: QuestionViewState,
    private val questionState: QuestionEnViewModel,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(pagerScope: androidx.compose.foundation.pager.PagerScope, page: Int) {
        // Throws if idInfo is null or page is past the end of allIds.
        val qid = viewModel.idInfo!!.allIds[page]
        questionBody(index = page, questionId = qid, uiState = SourceValueGetter(viewModel), onSelectAnswer = LaunchSuspendAction(pagerState, scope), innerState = questionState)
    }
}

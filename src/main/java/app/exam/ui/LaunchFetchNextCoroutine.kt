/*
 * Moves the pager forward one page on the given scope, bounded by the number of question ids.
 */
package app.exam.ui

import app.exam.question.QuestionViewState
import d0.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchFetchNextCoroutine(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val examState: QuestionViewState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // A missing idInfo or allIds gives a bound of -1, so nothing scrolls; on the last id's
            // page the pager also stays put.
            if (pagerState.currentPage < (examState.idInfo?.allIds?.size ?: 0) - 1) {
                pagerState.scrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}

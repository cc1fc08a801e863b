/*
 * Advances a pager by one page inside a coroutine, stopping at the last related question.
 */
package app.exam.ui

import app.exam.question.QuestionRelateState
import d0.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAdvanceRelatedCoroutine(
    private val pagerState: PagerState,
    private val relatedState: QuestionRelateState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // A null list counts as size 0, giving a bound of -1, so nothing scrolls; with 5
            // questions, page 3 moves to 4, but page 4 stays.
            if (pagerState.currentPage < (relatedState.questionList?.size ?: 0) - 1) {
                pagerState.scrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}

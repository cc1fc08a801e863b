/*
 * Waits 400 ms, then animates to the page after the current one, which is read again after the
 * wait. On the last page it returns at once.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun pageAutoAdvance(pagerState: PagerState) {
    if (pagerState.currentPage < pagerState.pageCount - 1) {
        delay(400)
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}

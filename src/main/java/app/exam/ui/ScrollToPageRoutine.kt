/*
 * Jumps a pager straight to a fixed page with zero offset, without animation, in a coroutine.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState

class ScrollToPageRoutine(
    private val pagerState: PagerState,
    private val targetPage: Int,
) {
    suspend fun run() {
        pagerState.scrollToPage(targetPage, 0f)
    }
}

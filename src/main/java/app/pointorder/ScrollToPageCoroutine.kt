/*
 * Wraps a single, non-animated jump of the pager to a fixed page in a suspend call.
 */
package app.pointorder

import androidx.compose.foundation.pager.PagerState

class ScrollToPageCoroutine(
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend fun run() {
        pagerState.scrollToPage(page)
    }
}

/*
 * Jumps the pager straight to page zero at zero offset, without animating.
 */
package app.home

import androidx.compose.foundation.pager.PagerState

suspend fun AnimateScrollToTop(scrollState: PagerState) {
    scrollState.scrollToPage(0, 0f)
}

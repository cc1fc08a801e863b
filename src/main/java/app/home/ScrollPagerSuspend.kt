/*
 * Jumps the pager to the given page at once, without animation.
 */
package app.home

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerSuspend(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}

/*
 * Jumps the pager to the given page, without animation or offset.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToIndexEffect2(listState: PagerState, index: Int) {
    listState.scrollToPage(index, 0f)
}

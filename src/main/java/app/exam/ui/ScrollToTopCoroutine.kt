/*
 * Jumps the pager back to page 0 at once, with no animation.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState

class ScrollToTopCoroutine(private val pagerState: PagerState) { suspend fun run() { pagerState.scrollToPage(0, 0f) } }

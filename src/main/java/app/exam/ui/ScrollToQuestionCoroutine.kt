/*
 * Jumps the pager to the given page at once, without animation, at zero offset.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState

class ScrollToQuestionCoroutine(private val pagerState: PagerState, private val page: Int) { suspend fun run() { pagerState.scrollToPage(page, 0f) } }

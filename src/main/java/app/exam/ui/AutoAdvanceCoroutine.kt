/*
 * Waits 400 ms, then animates the pager one page forward; on the last page it returns at once.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState

class AutoAdvanceCoroutine(private val pagerState: PagerState) { suspend fun run() { if (pagerState.currentPage >= pagerState.pageCount - 1) return; kotlinx.coroutines.delay(400); pagerState.animateScrollToPage(pagerState.currentPage + 1) } }

/*
 * Jumps the pager straight to the given page without animation, suspending until done.
 */
package app.job.ui

import androidx.compose.foundation.pager.PagerState

suspend fun JobListLoadSuspend(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}

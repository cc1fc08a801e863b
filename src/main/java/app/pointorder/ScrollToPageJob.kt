/*
 * Suspending helper that hands the page index to the pager's g.
 */
package app.pointorder

import androidx.compose.foundation.pager.PagerState

public suspend fun scrollToPageJob(listState: PagerState, pageIndex: Int) {
    listState.g(pageIndex)
}

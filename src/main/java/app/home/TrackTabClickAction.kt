/*
 * Click callback that loads the category for the pager's current page through the view model. It
 * uses the same page-to-category mapping as TabSwitchListener but calls load directly.
 */
package app.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal class TrackTabClickAction(
    private val tracker: HomeViewModel,
    private val pageInfo: PagerState
) : () -> Unit {
    override fun invoke() {
        val tabId = pageInfo.currentPage
        val pageId = when (tabId) {
            1 -> "2"
            2 -> "7"
            3 -> "8"
            else -> ""
        }
        tracker.load(category = pageId)
    }
}

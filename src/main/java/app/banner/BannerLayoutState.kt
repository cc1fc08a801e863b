package app.banner

import androidx.compose.foundation.pager.PagerState

class BannerLayoutState {
    /**
     * Banner multiplies both of these fixed values by the page count.
     */
    val pageSpacing: Int = 50
    val autoScrollInterval: Int = 5000
    var pageCount: Int = 1
    // The pager runs over autoScrollInterval * pageCount virtual pages.
    val pageOffset: PagerState = PagerState { minOf(autoScrollInterval * pageCount, Int.MAX_VALUE) }
}

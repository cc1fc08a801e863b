/*
 * Fills a lazy column with three fixed items: a banner slot, a navigation-tab slot, and a last
 * item that hosts pager content built from the other constructor arguments. Each slot's composable
 * is wrapped in a small adapter class before it is passed to LazyListScope.item.
 */
package app.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density

internal class HomeLazyColumnContent(
    private val bannerContent: @Composable LazyItemScope.() -> Unit,
    private val navTabContent: @Composable LazyItemScope.() -> Unit,
    private val listState: PagerState,
    private val contentPadding: BoxWithConstraintsScope,
    private val density: Density,
    private val pagerState: MutableIntState,
    private val listItems: List<@Composable PagerScope.(LazyListState) -> Unit>,
    private val sections: List<LazyListState>
) : Function1<LazyListScope, Unit> {

    /**
     * Items appear from top to bottom in the order they are added. The string keys keep each
     * item's identity stable across recompositions.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(
            key = "banner",
            content = ItemContentWrapper(bannerContent)
        )
        lazyColumn.item(
            key = "navtab",
            content = ItemContentWrapper2(navTabContent)
        )
        // Every pager input is passed on unchanged, including the pages and section states.
        lazyColumn.item(
            key = "list",
            content = PagerItemContent2(listState, contentPadding, density, pagerState, listItems, sections)
        )
    }
}

/*
 * Draws a nested HorizontalPager as a lazy list item. It fills the width and takes a height
 * derived from the enclosing box constraints and an offset held in pageLayout. Its page content is
 * a PagerItemContent built from pages and pageItems.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.theme.pagerBackgroundColor

class PagerItemContent2(
    private val pagerState: PagerState,
    private val itemSpacing: BoxWithConstraintsScope,
    private val density: Density,
    private val pageLayout: MutableIntState,
    private val pages: List<@Composable PagerScope.(LazyListState) -> Unit>,
    private val pageItems: List<LazyListState>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // maxHeight is the largest height the surrounding BoxWithConstraints allows.
        val itemWidth = itemSpacing.maxHeight
        // Read during composition, so a change to pageLayout recomposes the item and resizes the
        // pager.
        val padding = pageLayout.intValue
        // Example: with maxHeight 800dp and pageLayout 120 px at density 3, the offset is 40dp, so
        // the height is 800 − (40 + 48) = 712dp.
        HorizontalPager(
            state = pagerState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    // Available height minus the measured offset (in px) and a fixed 48dp
                    .height(itemWidth - (with(density) { padding.toDp() } + 48.dp))
                    .background(MaterialTheme.colorScheme.pagerBackgroundColor),
            userScrollEnabled = true,
            pageContent = PagerItemContent(pages, pageItems),
        )
    }
}

/*
 * Lays out a swipeable horizontal pager whose height shrinks as the tracked pixel offset grows. It
 * hands each page index, together with the grid states and contents, to HorizontalPagerPage.
 * Because layoutMetrics is read during composition, any change to its value recomposes this
 * section and resizes the pager.
 */
package app.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import app.theme.pagerBackground

/** List section content */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ListSectionContent(
    state: PagerState,
    constraints: BoxWithConstraintsScope,
    density: Density,
    layoutMetrics: MutableFloatState,
    items: List<LazyStaggeredGridState>,
    itemContents: List<LazyStaggeredGridScope.() -> Unit>
) {
    // Pager fills the height left over after subtracting the tracked offset
    val contentHeight =
        constraints.maxHeight - with(density) { layoutMetrics.floatValue.toDp() }
    // For example, a maxHeight of 800.dp and an offset of 300f px at density 2 give 150.dp, so the
    // pager is 650.dp tall. Its width fills the parent, and its background comes from the theme's
    // pagerBackground.
    HorizontalPager(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .height(contentHeight)
            .background(MaterialTheme.colorScheme.pagerBackground),
        userScrollEnabled = true
    ) { page ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Receives the page index along with both lists, and the surrounding box fills the
            // whole page.
            HorizontalPagerPage(items, itemContents, page)
        }
    }
}

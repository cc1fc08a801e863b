/*
 * Renders one pager page as a fixed two-column staggered grid on the page background. It picks
 * that page's scroll state and content builder from two lists by page index. Touch scrolling is
 * disabled, so the grid moves only through its state.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.pageBackground

@Composable
fun PagerScope.HorizontalPagerPage(
    gridStates: List<LazyStaggeredGridState>,
    pageBuilders: List<LazyStaggeredGridScope.() -> Unit>,
    page: Int,
) {
    // page must be a valid index into both gridStates and pageBuilders, or the list lookup throws
    // IndexOutOfBoundsException.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.pageBackground),
        state = gridStates[page],
        contentPadding = PaddingValues(start = 14.dp, end = 14.dp, bottom = 56.dp),
        verticalItemSpacing = 10.dp,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        userScrollEnabled = false,
        content = StaggeredItemBlock(pageBuilders, page),
    )
}

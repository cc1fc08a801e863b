/*
 * Hosts the home page as one vertical lazy list that moves only when code drives scrollState,
 * because user scrolling is switched off. The four header slots, the pager state, the sizing
 * inputs, and the per-page grid states and contents all go to a LazyListBuilder, which emits the
 * list's items in a fixed order. The minimum height ties the list to the enclosing box's maximum
 * height.
 */
package app.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/** Content container */
@Composable
internal fun BoxWithConstraintsContent2(
    scrollState: LazyListState,
    banner: @Composable LazyItemScope.() -> Unit,
    menu: @Composable LazyItemScope.() -> Unit,
    steer: @Composable LazyItemScope.() -> Unit,
    navTab: @Composable LazyItemScope.() -> Unit,
    state: PagerState,
    constraints: BoxWithConstraintsScope,
    density: Density,
    layoutMetrics: MutableFloatState,
    items: List<LazyStaggeredGridState>,
    itemContents: List<LazyStaggeredGridScope.() -> Unit>
) {
    // A new LazyListBuilder is built on each recomposition, so the items always reflect the latest
    // arguments, and with userScrollEnabled false, drags do not move this column.
    LazyColumn(
        state = scrollState,
        modifier = Modifier.heightIn(min = constraints.maxHeight),
        userScrollEnabled = false,
        content = LazyListBuilder(
            banner,
            menu,
            steer,
            navTab,
            state,
            constraints,
            density,
            layoutMetrics,
            items,
            itemContents
        )
    )
}

/*
 * Supplies the home list's content as a LazyListScope function, with four header slots followed by
 * the pager section. Each item has a fixed string key, so it keeps its identity and saved state
 * across recompositions. The order of declaration here is the top-to-bottom order on screen.
 */
package app.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density

/** Lazy list content */
internal class LazyListBuilder(
    private val banner: @Composable LazyItemScope.() -> Unit,
    private val menu: @Composable LazyItemScope.() -> Unit,
    private val steer: @Composable LazyItemScope.() -> Unit,
    private val navTab: @Composable LazyItemScope.() -> Unit,
    private val state: PagerState,
    private val constraints: BoxWithConstraintsScope,
    private val density: Density,
    private val layoutMetrics: MutableFloatState,
    private val items: List<LazyStaggeredGridState>,
    private val itemContents: List<LazyStaggeredGridScope.() -> Unit>
) : (LazyListScope) -> Unit {
    /**
     * Keys must stay unique within the list, because a duplicate key makes the lazy list throw at
     * runtime.
     */
    override fun invoke(p1: LazyListScope) {
        p1.item("banner") { banner() }
        p1.item("menu") { menu() }
        p1.item("steer") { steer() }
        p1.item("navtab") { navTab() }
        // The last item carries the pager and receives every remaining constructor argument so it
        // can size itself and fill its pages.
        p1.item("list") {
            ListSectionContent(
                state,
                constraints,
                density,
                layoutMetrics,
                items,
                itemContents
            )
        }
    }
}

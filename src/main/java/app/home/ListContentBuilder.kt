/*
 * Fills a staggered grid from a HomeViewState: recommend items with a click handler bound to the
 * coroutine scope, then a footer and spacer from loadState3.
 */
package app.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import kotlinx.coroutines.CoroutineScope

class ListContentBuilder(
    val config: HomeViewState,
    val coroutineScope: CoroutineScope,
) : Function1<LazyStaggeredGridScope, Unit> {
    override fun invoke(lazy: LazyStaggeredGridScope) {
        lazy.addRecommendItems(
            config.recommends3,
            RecommendItemClickHandler2(coroutineScope)
        )
        // Footer and spacer are added after the items, so they come last in the grid.
        lazy.addLoadMoreFooter(config.loadState3)
        lazy.addSpacerItem(
            config.loadState3
        )
    }
}

/*
 * Fills a staggered grid in order with the recommend items, each given a click handler on the held
 * scope, then a load-more footer and a spacer, both driven by one load state.
 */
package app.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import kotlinx.coroutines.CoroutineScope

class RecommendSectionBuilder(
    val state: HomeViewState,
    val scope: CoroutineScope,
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(it: LazyStaggeredGridScope) {
        it.addRecommendItems(state.recommends0, RecommendItemClickHandler(scope))
        it.addLoadMoreFooter(state.loadState0)
        it.addSpacerItem(state.loadState0)
    }
}

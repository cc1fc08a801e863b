package app.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import kotlinx.coroutines.CoroutineScope

/**
 * Second page of the recommend pager (category "2"): its items, then the trailing spacer.
 */
class ListScopeInit(
    val state: HomeViewState,
    val scope: CoroutineScope,
) : (LazyStaggeredGridScope) -> Unit {

    /**
     * The call order sets the grid order: items, then the load-more footer, then the spacer, with
     * both of the last two driven by loadState1.
     */
    override fun invoke(it: LazyStaggeredGridScope) {
        it.addRecommendItems(state.recommends1, RecommendItemClickHandler(scope))
        it.addLoadMoreFooter(state.loadState1)
        it.addSpacerItem(state.loadState1)
    }
}

/*
 * Fills a lazy staggered grid from one HomeViewState: first the recommends2 entries with a
 * RecommendClickHandler built on the held scope, then a footer and a spacer, both given
 * loadState2.
 */
package app.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import kotlinx.coroutines.CoroutineScope

class HomeListBuilder(
    private val screenState: HomeViewState,
    private val scope: CoroutineScope,
) : Function1<LazyStaggeredGridScope, Unit> {
    override fun invoke(listScope: LazyStaggeredGridScope) {
        val state = screenState

        listScope.addRecommendItems(
            items = state.recommends2,
            onItemClick =
                RecommendClickHandler(
                    scope = scope,
                ),
        )

        listScope.addLoadMoreFooter(state.loadState2)
        listScope.addSpacerItem(state.loadState2)
    }
}

package app.home

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope

/**
 * Fills a lazy list from the screen state: first the recommendation items, then one trailing
 * spacer item.
 */
class HomeListBuilder(
    private val screenState: HomeViewState,
    private val scope: CoroutineScope,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // State is read once per build, so both calls work from the same snapshot.
        val state = screenState

        addRecommendItems(
            listScope = listScope,
            items = state.recommends2,
            onItemClick =
                RecommendClickHandler2(
                    scope = scope,
                ),
        )

        // The spacer is added last so that it always follows the recommendation items.
        addSpacerItem(listScope, state.loadState2)
    }
}

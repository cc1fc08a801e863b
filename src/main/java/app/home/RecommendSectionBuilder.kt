package app.home

import c0.l0_2
import kotlinx.coroutines.CoroutineScope

class RecommendSectionBuilder(
    val state: HomeViewState,
    val scope: CoroutineScope,
) : (l0_2) -> Unit {

    /**
     * Recommend items come first, then the trailing spacer that reflects loading state.
     */
    override fun invoke(it: l0_2) {
        it.addRecommendItems(state.recommends0, RecommendItemClickHandler(scope))
        it.addSpacerItem(state.loadState0)
    }
}

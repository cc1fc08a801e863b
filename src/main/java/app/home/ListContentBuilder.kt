package app.home

class ListContentBuilder(
    val config: HomeUiState,
    val coroutineScope: jf.e0_2,
) : Function1<c0.l0_2, Unit> {
    /**
     * Recommendation items are added before the spacer, so the spacer always ends the list.
     */
    override fun invoke(lazy: c0.l0_2) {
        addRecommendItems(
            lazy,
            config.recommends3,
            RecommendItemClickHandler2(coroutineScope)
        )
        addSpacerItem(
            lazy,
            config.loadState3
        )
    }
}

/*
 * Composable callable for one staggered-grid cell that renders HomeTopBar, giving it a
 * RecommendItemProvider over the stored item and the shared click callback.
 */
package app.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.common.RecommendItem

internal class RecommendItemContent(
    private val onItemClick: (RecommendItem) -> Unit,
    private val item: RecommendItem
) {
    @Composable
    operator fun invoke(itemScope: LazyStaggeredGridItemScope) {
        HomeTopBar(
            itemGetter = RecommendItemProvider(item),
            onClick = onItemClick
        )
    }
}

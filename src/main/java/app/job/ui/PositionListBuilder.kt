/*
 * Fills a lazy list from the view model's listItems, where String entries become header texts and
 * other entries become position rows keyed by id. A load-more item ends the list.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.job.viewmodel.JobListViewModel
import com.velbetia.keeper.api.bean.job.PositionInfo

class PositionListBuilder(
    private val state: JobListViewModel,
    private val navigator: NavController
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        state.uiState.listItems.forEach { item ->
            if (item is String) {
                scope.item {
                    StickyHeaderText(item)
                }
            } else {
                // Entries must be String or PositionInfo, and any other type throws
                // ClassCastException here.
                item as PositionInfo
                scope.item(key = item.id) {
                    PositionItemLambda(item, navigator)(this)
                }
            }
        }
        addLoadMoreItem(scope, state.uiState.paging.loadState)
    }
}

/*
 * Adds one lazy-list item per position, keyed by its id, and then a trailing load-more item
 * governed by pageInfo.hasMore.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.job.viewmodel.JobListViewModel

class PositionListContent2 (private val jobState: JobListViewModel, private val requester: NavController): Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope
    ) {
        // Position ids must be unique, because lazy lists reject duplicate keys.
        jobState.uiState.positions.forEachIndexed { _, item ->
            scope.item(key = item.id) {
                PositionInfoItem(item, jobState, requester)()
            }
        }
        // This is added after the positions, so the load-more row is always last.
        addLoadMoreItem(scope, jobState.uiState.pageInfo.hasMore)
    }
}

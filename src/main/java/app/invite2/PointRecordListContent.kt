/*
 * Fills the records list: a header always, an empty-state item when records are null or empty,
 * then one row per record, reading view model state each time it is invoked.
 */
package app.invite2

import androidx.compose.foundation.lazy.LazyListScope
import app.invite.RecordsViewModel

class PointRecordListContent(
    private val viewModel: RecordsViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { PointRecordHeader() }
        if (viewModel.state.records.isNullOrEmpty()) {
            lazyListScope.item { PointRecordEmpty() }
        }
        // Null records count as empty, so no rows are added.
        val records = viewModel.state.records ?: emptyList()
        lazyListScope.items(
            count = records.size,
            key = { index -> records[index].hashCode() },
            contentType = { null },
        ) { index ->
            PointRecordItems(records, index)
        }
    }
}

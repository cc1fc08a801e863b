/*
 * Builds the record list body: a header item, an empty placeholder only when there are no records,
 * one row per record, then a footer keyed "loadMore".
 */
package app.pointorder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.integral.IntegralRecordViewModel

fun PointListContent(viewModel: IntegralRecordViewModel): LazyListScope.() -> Unit {
    return {
        item { PointRecordHeader() }
        if (viewModel.state.pointRecords.isEmpty()) {
            item { EmptyRecordPlaceholder() }
        }
        items(
            items = viewModel.state.pointRecords,
            key = PointRecordKeySelector,
            contentType = PointRecordTypeKey
        ) { record ->
            PointRecordItem(record)
        }
        // 加载更多状态在构建列表时取值
        val hasMore = viewModel.state.hasMore
        item(key = "loadMore") {
            LoadingFooterComponent(hasMore)
        }
    }
}

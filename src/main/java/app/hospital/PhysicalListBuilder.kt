/*
 * Fills a LazyColumn with a header, then one item per examination in the view model's current
 * state, keyed by id, then a footer keyed "loadMore". Lazy-list keys must be unique, so duplicate
 * ids cannot appear.
 */
package app.hospital

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.hospital.physical.PhysicalViewModel
import com.velbetia.keeper.api.bean.physical.PhysicalInfo

// 体检列表 LazyColumn 的内容
fun PhysicalListBuilder(
    viewModel: PhysicalViewModel,
    onSelect: (PhysicalInfo) -> Unit,
    context: Context
): LazyListScope.() -> Unit = {
    item(content = PhysicalListComposables.header)

    val physicalExaminationList =
        viewModel.state.value.physicalList

    // 主列表项
    items(
        physicalExaminationList.size,
        key = { physicalExaminationList[it].id },
        itemContent = PhysicalInfoItem(physicalExaminationList, onSelect, context)
    )

    // 加载更多组件
    val isLoadMore = viewModel.state.value.isLoadMore
    item("loadMore") {
        // The load-more flag is read when the list is built and passed to the footer as a plain
        // value.
        LoadingFooter(isLoadMore)
    }
}

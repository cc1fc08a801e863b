package app.hospital

import androidx.compose.runtime.MutableIntState
import app.hospital.physical.PhysicalViewModel

// 提交搜索：更新条件、重置选中下标并从第 1 页重新加载
fun SearchSubmitHandler(
    selectedIndex: MutableIntState,
    viewModel: PhysicalViewModel
): (String) -> Unit = { query: String ->
    viewModel.state = viewModel.state.copy(
        hospitalId = query
    )
    selectedIndex.intValue = -1
    viewModel.loadPhysicalExaminationList(1)
}

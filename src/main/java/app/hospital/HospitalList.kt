package app.hospital

import androidx.compose.foundation.lazy.LazyListScope
import app.hospital.physical.HospitalViewModel2
import com.velbetia.keeper.api.bean.hospital.HospitalInfo

// 医院列表 LazyColumn 的内容
fun HospitalList(
    viewModel: HospitalViewModel2,
    onItemClick: (HospitalInfo) -> Unit
): LazyListScope.() -> Unit = {
    val list = viewModel.getState().list
    items(
        count = list.size,
        key = HospitalItemKey2(list) { it.id!!.toInt() },
        contentType = HospitalItemType(list) { null },
        itemContent = HospitalItem(list, onItemClick)
    )
}

package app.hospital

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.hospital.HospitalInfo

// 医院列表中单个条目的内容
fun HospitalItem(
    hospitals: List<HospitalInfo>,
    onItemClick: (HospitalInfo) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = {
    val hip = hospitals[it]
    FilterChip(hip) { onItemClick(hip) }
}

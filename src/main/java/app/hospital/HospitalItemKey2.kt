package app.hospital

import com.velbetia.keeper.api.bean.hospital.HospitalInfo

// 将列表下标映射为对应条目的 key
fun HospitalItemKey2(
    list: List<HospitalInfo>,
    keyMapper: (HospitalInfo) -> Any
): (Int) -> Any = { index ->
    keyMapper(list[index])
}

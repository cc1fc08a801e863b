package app.hospital

import com.velbetia.keeper.api.bean.hospital.HospitalInfo

// 将列表下标映射为对应条目的 contentType
fun HospitalItemType(
    list: List<HospitalInfo>,
    typeMapper: (HospitalInfo) -> Any?
): (Int) -> Any? = { index ->
    typeMapper(list[index])
}

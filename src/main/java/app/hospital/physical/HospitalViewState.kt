/*
 * Immutable screen state for the hospital list; an aId of -1 is sent as no area filter.
 */
package app.hospital.physical

import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import com.velbetia.keeper.api.bean.physical.OptionItem

data class HospitalViewState(
    val isInit:Boolean = true,
    val isRefreshing:Boolean = false,
    val aId:Int? = -1,
    val supportType:Int? = null,
    val areaList:List<OptionItem> = emptyList(),
    val hospitalList:List<HospitalInfo> = emptyList(),
)

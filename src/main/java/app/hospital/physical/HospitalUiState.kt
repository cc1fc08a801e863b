package app.hospital.physical

import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import com.velbetia.keeper.api.bean.physical.PhysicalInfo

/**
 * Hospital detail screen state: isLoading stays true until the hospital passed to the screen is
 * taken in.
 */
data class HospitalUiState(
    val isLoading: Boolean = true,
    val physicalList: List<PhysicalInfo>? = null,
    val hospitalInfo: HospitalInfo? = null,
)

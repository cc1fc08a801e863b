/*
 * Immutable detail snapshot. Every field has a default, and LoadDetail changes it only through
 * copy.
 */
package app.hospital.physical

import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import com.velbetia.keeper.api.bean.physical.PhysicalInfo

data class PhysicalDetailViewState(
    val isInit: Boolean = true,
    val physicalInfo: PhysicalInfo? = null,
    val hospitalInfo: HospitalInfo? = null,
    val notice: String? = null
)

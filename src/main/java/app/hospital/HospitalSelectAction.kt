/*
 * Wraps one HospitalInfo so that running it passes that info to onSelect.
 */
package app.hospital

import com.velbetia.keeper.api.bean.hospital.HospitalInfo

class HospitalSelectAction(val onSelect: (HospitalInfo) -> Unit, val info: HospitalInfo) : () -> Unit {
    override fun invoke() {
        onSelect(info)
    }
}

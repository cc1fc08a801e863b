/*
 * Wraps a callback and one PhysicalInfo into a no-argument handler that forwards that item.
 */
package app.hospital

import com.velbetia.keeper.api.bean.physical.PhysicalInfo

class PhysicalInfoClickAction(
    private val onClick: (PhysicalInfo) -> Unit,
    private val info: PhysicalInfo,
) : () -> Unit {
    override fun invoke() {
        onClick(info)
    }
}

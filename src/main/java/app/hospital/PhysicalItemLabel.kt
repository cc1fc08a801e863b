/*
 * Labels every PhysicalInfo with the fixed string "item", whatever its contents.
 */
package app.hospital

import com.velbetia.keeper.api.bean.physical.PhysicalInfo

object PhysicalItemLabel : (PhysicalInfo) -> String {
    override fun invoke(it: PhysicalInfo): String = "item"
}

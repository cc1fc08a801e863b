/*
 * Function object that maps each PhysicalInfo to its id.
 */
package app.hospital

import com.velbetia.keeper.api.bean.physical.PhysicalInfo

class PhysicalIdMapper : (PhysicalInfo) -> Any? {
    override fun invoke(model: PhysicalInfo): Any {
        return model.id
    }
}

/*
 * Gives every point order the same content type, "item", whatever its fields hold.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.point.PointOrder

object PointOrderTypeKey : (PointOrder) -> String {
    override fun invoke(@Suppress("unused") it: PointOrder) = "item"
}

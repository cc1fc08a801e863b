/*
 * Key selector that uses each point order's id as its list key.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.point.PointOrder

object PointOrderIdSelector : (PointOrder) -> Any? {
    override fun invoke(it: PointOrder) = it.id
}

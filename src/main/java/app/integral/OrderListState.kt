/*
 * Immutable snapshot of point orders; orderList stays null until loadOrderList assigns it.
 */
package app.integral

import com.velbetia.keeper.api.bean.point.PointOrder

data class OrderListState(
    val orderList: List<PointOrder>? = null
)

/*
 * Immutable snapshot of the order screen: a refresh flag plus order lists by category, each null
 * until a load sets it.
 */
package app.mine.vm

import com.velbetia.keeper.api.bean.order.OrderInfo

data class OrderViewState(
    val isRefreshing: Boolean = false,
    val allOrders: List<OrderInfo>? = null,
    val vipOrders: List<OrderInfo>? = null,
    val trainOrders: List<OrderInfo>? = null,
    val certificateOrders: List<OrderInfo>? = null,
    val integralOrders: List<OrderInfo>? = null,
)

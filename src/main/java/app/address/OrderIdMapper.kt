/*
 * Ignores the index and returns the order's id as an untyped value.
 */
package app.address

import com.velbetia.keeper.api.bean.order.OrderInfo

internal object OrderIdMapper : Function2<Int, OrderInfo, Any> {
    override fun invoke(
        p1: Int,
        p2: OrderInfo,
    ): Any {
        return p2.id
    }
}

/*
 * Stateless selector that ignores the index and returns the order's id as key.
 */
package app.address

import com.velbetia.keeper.api.bean.order.OrderInfo

object OrderIdKeySelector : Function2<Int, OrderInfo, Any> {
    override fun `invoke`(index: Int, item: OrderInfo): Any {
        val itemVal = item
        return itemVal.id
    }
}

/*
 * Looks up the order at an index and returns the selector's key for it; out-of-range indexes
 * throw.
 */
package app.address

import com.velbetia.keeper.api.bean.order.OrderInfo

class ItemKeyProvider2(
    private val renderer: OrderIdKeySelector,
    private val items: List<OrderInfo>,
) : Function1<Int, Any> {
    override fun `invoke`(index: Int): Any {
        val itemVal = items[index]
        return renderer(index, itemVal)
    }
}

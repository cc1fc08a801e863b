/*
 * Maps an index to OrderIdMapper(index, items[index]), which yields the id of the order at that
 * position.
 */
package app.address

import com.velbetia.keeper.api.bean.order.OrderInfo

internal class IndexedItemMapper(
    private val mapper: OrderIdMapper,
    private val items: List<OrderInfo>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return mapper(p1, items[p1])
    }
}

package app.address

import com.velbetia.keeper.api.bean.order.OrderInfo

/**
 * Returns the order's id as the key of a list item.
 */
object OrderIdSelector : (index: Int, item: OrderInfo) -> Any {
    /**
     * The index is ignored, so ids must be unique within the list.
     */
    override fun invoke(index: Int, item: OrderInfo): Any = item.id
}

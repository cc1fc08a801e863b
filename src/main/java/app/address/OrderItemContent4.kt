/*
 * Lazy-list item content that draws the order at the given position in the held list.
 */
package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.order.OrderInfo

class OrderItemContent4(
    private val orders: List<OrderInfo>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must be less than orders.size. OrderListContent keeps this by passing count =
        // orders.size.
        OrderItem(orders[index])
    }
}

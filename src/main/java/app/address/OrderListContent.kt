/*
 * Fills a lazy list with one item per order from the view state. Each item is keyed through
 * OrderKeySelector and drawn by OrderItemContent4.
 */
package app.address

import androidx.compose.foundation.lazy.LazyListScope
import app.mine.vm.OrderViewState
import com.velbetia.keeper.api.bean.order.OrderInfo

class OrderListContent(
    private val state: OrderViewState
) {
    operator fun invoke(lazyListScope: LazyListScope) {
        // A null order list gives zero items rather than a failure.
        val orders: List<OrderInfo> = state.allOrders ?: emptyList()
        val orderItem = OrderItemContent4(orders)
        // count, key and itemContent all read the same orders list, so every index they get is in
        // range.
        lazyListScope.items(
            count = orders.size,
            key = { index -> OrderKeySelector(orders[index]) },
            itemContent = { index -> orderItem(this, index) }
        )
    }
}

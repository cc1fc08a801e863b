/*
 * Adds one lazy item per entry of state.orders, treating null as an empty list. The same orders
 * snapshot is passed to OrderItemKey, OrderContentType and OrderItemContent, so keys, content
 * types and item content all use the same indexes.
 */
package app.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.mine.vm.OrderViewState

class OrderListBuilder(
    private val state: OrderViewState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val orders = state.orders ?: emptyList()
        val keySelector = OrderKeySelector
        
        lazyListScope.items(
            count = orders.size,
            key = if (keySelector != null) OrderItemKey(keySelector, orders) else null,
            contentType = OrderContentType(orders),
            itemContent = composableLambdaInstance(
                key = -1091073711,
                tracked = true,
                block = OrderItemContent(orders)
            )
        )
    }
}

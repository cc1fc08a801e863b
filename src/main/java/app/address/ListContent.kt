/*
 * Emits one lazy-list item per train order from the order view state, treating a null list as
 * empty.
 */
package app.address

import androidx.compose.foundation.lazy.LazyListScope
import app.mine.vm.OrderViewState

/**
 * LazyListScope Lambda 包装器
 */
class ListContent(
    private val sections: OrderViewState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val orders = sections.trainOrders ?: emptyList()
        val itemCount = orders.size
        val itemContent = OrderItemContent2(orders)

        // Keys and content types come from mapper objects built over the same orders list that
        // gives the count.
        scope.items(
            count = itemCount,
            key = OrderIdMapper(OrderKey, orders),
            contentType = contentTypeMapper(orders)
        ) { index -> itemContent(this, index) }
    }
}

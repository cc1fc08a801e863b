/*
 * Fills a lazy list with a top spacer, one item per order whose orderState is 3 or 4, and a bottom
 * spacer. Each item's key and content type come from the filtered list.
 */
package app.pointorder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.integral.OrderListViewModel

class PointOrderListContent(
    private val uiState: OrderListViewModel,
    private val actionHandler: NavController
): LazyListScope.() -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(
            content = PointMallComposables.spacerItem10b
        )
        // A null orderList yields an empty list, so no order items are added; orders with states
        // [1, 3, 4] keep the last two.
        val orders = uiState.getState().orderList?.filter { it.orderState == 3 || it.orderState == 4 }.orEmpty()
        lazyColumn.items(
            count = orders.size,
            key = MappedIndexLambda(orders, OrderIdSelector),
            contentType = IndexedItemTransform(
                orders,
                OrderContentTypeSelector
            ),
            itemContent = OrderItemLambda(orders, actionHandler)
        )
        lazyColumn.item(content = PointMallComposables.spacerItem15b)
    }
}

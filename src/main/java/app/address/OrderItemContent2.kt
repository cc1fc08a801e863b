/*
 * Draws the order card at the given index. The index must lie within orders, or the lookup throws.
 */
package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.order.OrderInfo

/**
 * LazyColumn items 内容 Lambda - 订单项
 */
class OrderItemContent2(
    private val orders: List<OrderInfo>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val order = orders[index]
        OrderItemCard_local(order)
    }
}

/*
 * Renders the order at a given lazy-list index by passing it, with the NavController, to
 * OrderItem.
 */
package app.pointorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.velbetia.keeper.api.bean.point.PointOrder

internal class OrderItemLambda(val orders: List<PointOrder>, val callbacks: NavController) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie inside orders, or this lookup throws.
        val order = orders[index]
        OrderItem(callbacks, order)
    }
}

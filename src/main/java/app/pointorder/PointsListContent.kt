/*
 * Adds the view model's point orders to a lazy list as OrderItem rows between a 10dp top spacer
 * and a 15dp bottom spacer.
 */
package app.pointorder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.integral.OrderListViewModel

// Content of the point order list
fun LazyListScope.pointsListItems(viewModel: OrderListViewModel, navController: NavController) {
    item { Spacer(modifier = Modifier.height(10.dp)) }
    // A null order list is treated as empty, which leaves only the spacers.
    val orders = viewModel.getState().orderList ?: emptyList()
    // Lazy list keys must be unique, so each order id may appear only once.
    items(items = orders, key = { it.id }, contentType = { PointOrderTypeKey(it) }) { order ->
        OrderItem(navController, order)
    }
    item { Spacer(modifier = Modifier.height(15.dp)) }

}

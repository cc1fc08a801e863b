/*
 * Chooses which orders a pager page shows, then renders either EmptyOrderView or a padded
 * LazyColumn with 8dp spacing. Page 0 shows the whole list through pointsListItems. Page 1 keeps
 * orders in state 3 or 4, and every other page keeps state 6. A null order list counts as empty on
 * every page. The filtered pages key each row by order id and render it with OrderItem.
 */
package app.pointorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.integral.OrderListViewModel

@Composable
fun OrderPagerContent(viewModel: OrderListViewModel, navController: NavController, page: Int) {
    // Any page number other than 0 or 1, negatives included, falls through to the state-6 list.
    if (page != 0) {
        if (page != 1) {
            // Only this filtered list decides emptiness and gives the rows.
            val orders = viewModel.getState().orderList?.filter { it.orderState == 6 } ?: emptyList()
            if (orders.isEmpty()) {
                EmptyOrderView()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = { items(orders, key = { it.id }) { OrderItem(navController, it) } }
                )
            }
        } else {
            // For example, orders in states [3, 5, 4] leave two rows: the state-3 and state-4
            // orders.
            val orders = viewModel.getState().orderList?.filter { it.orderState == 3 || it.orderState == 4 } ?: emptyList()
            if (orders.isEmpty()) {
                EmptyOrderView()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = { items(orders, key = { it.id }) { OrderItem(navController, it) } }
                )
            }
        }
    } else {
        // Emptiness is judged on the unfiltered list here. The rows come from pointsListItems,
        // which gets the view model rather than this list.
        val orders = viewModel.getState().orderList
        if ((orders ?: emptyList()).isEmpty()) {
            EmptyOrderView()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = { pointsListItems(viewModel, navController) }
            )
        }
    }
}

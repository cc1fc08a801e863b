/*
 * Picks the order list for the current pager page and shows it as a lazy column of OrderItem
 * cards, or the empty state when that list is empty.
 */
package app.address

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mine.vm.OrderViewState

// only a non-null empty list shows the empty state
@Composable
internal fun PagerScreen(
    state: OrderViewState,
    index: Int
) {
    // Index 0 to 3 select all, VIP, training and certificate orders; any other index draws
    // nothing.
    when (index) {
        0 -> {
            // A null list is not treated as empty: it falls through to a LazyColumn whose orEmpty
            // call yields no items, so the page stays blank.
            if(state.allOrders?.isEmpty() == true){
                EmptyState()
            }else{
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(state.allOrders.orEmpty()) { OrderItem(it) }
                }
            }
        }

        1 -> {
            if(state.vipOrders?.isEmpty() == true){
                EmptyState()
            }else{
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(state.vipOrders.orEmpty()) { OrderItem(it) }
                }
            }
        }

        2 -> {
            if(state.trainOrders?.isEmpty() == true){
                EmptyState()
            }else{
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(state.trainOrders.orEmpty()) { OrderItem(it) }
                }
            }
        }
        3 -> {
            if(state.certificateOrders?.isEmpty() == true){
                EmptyState()
            }else{
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(state.certificateOrders.orEmpty()) { OrderItem(it) }
                }
            }
        }
    }
}

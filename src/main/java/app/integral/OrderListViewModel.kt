/*
 * Keeps the order list screen's state in a Compose mutable state, which loadOrderList replaces
 * wholesale with copied snapshots.
 */
package app.integral

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class OrderListViewModel : BaseViewModel() {
    @JvmField
    val state = mutableStateOf(OrderListState())

    fun getState(): OrderListState {
        return state.value
    }
}

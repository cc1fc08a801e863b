/*
 * Fetches up to 100 orders in one request and splits them by orderType into lists of a Compose
 * state the UI observes. The init block and loadPage both launch the same loader, which sets the
 * refresh flag, handles the response, then clears the flag.
 */
package app.mine.vm

import app.base.handleResponse
import androidx.compose.runtime.mutableStateOf
import api.service.ApiService
import app.base.BaseViewModel

class OrderViewModel : BaseViewModel() {

    val uiState = mutableStateOf(OrderViewState())

    init {
        launch {
            getOrderList(false)
        }
    }


    /** Reloads the orders; a pull refresh shows the refresh indicator. */
    fun loadPage(isPullRefresh: Boolean) {
        launch { getOrderList(isPullRefresh) }
    }

    private suspend fun getOrderList(isPullRefresh: Boolean) {
        // Only a pull refresh sets the flag true, and copy keeps the lists already shown.
        uiState.value = uiState.value.copy(isRefreshing = isPullRefresh)

        // call() runs the request on the IO dispatcher and maps network errors to a failed response
        handleResponse(
            ApiService.call { getOrderPage(null, null, 1, 100) }, onSuccess = {
            uiState.value = uiState.value.copy(
                allOrders = it?.filter {
                        // Types 1 to 4 count as all orders, while type 5 goes only to
                        // integralOrders; a null result makes every list null.
                        order -> order.orderType == 1
                        || order.orderType == 2
                        || order.orderType == 3
                        || order.orderType == 4
                },
                vipOrders = it?.filter { order -> order.orderType == 1 || order.orderType == 2 },
                trainOrders = it?.filter { order -> order.orderType == 3 },
                certificateOrders = it?.filter { order -> order.orderType == 4 },
                integralOrders = it?.filter { order -> order.orderType == 5 }
            )
        })

        uiState.value = uiState.value.copy(isRefreshing = false)
    }
}

/*
 * Refetches the detail of the order already held in view state on the IO dispatcher, and hands the
 * success payload to LoadOrderDetailResult.
 */
package app.integral

import app.base.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PointOrderDetailViewModel.LoadOrderDetailCoroutine() {
    // Needs an order id already in state, or nothing is fetched.
    val orderId = getViewState().order?.id ?: return
    handleResponse(
        response = withContext(Dispatchers.IO) {
            LoadOrderDetailRequest(orderId)
        },
        onSuccess = { LoadOrderDetailResult(it) }
    )
}

/*
 * Confirms delivery of the shown order by running the request off the main thread, then reloading
 * it on success.
 */
package app.integral

import app.base.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PointOrderDetailViewModel.ConfirmDeliveryCoroutine() {
    // Returns silently when no order is loaded.
    val orderId = getViewState().order?.id ?: return
    handleResponse(
        response = withContext(Dispatchers.IO) {
            ConfirmDeliveryRequest(orderId)
        },
        onSuccess = { ConfirmDeliveryResult() }
    )
}

/*
 * Submits the current form fields to confirmOrder, stores the returned order in state, then sends
 * a back event.
 */
package training.apply

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse

suspend fun ApplyPayViewModel.confirmOrderCoroutine() {
    send(ViewEvent.ResetEvent)
    val response = ApiService.call {
        confirmOrder(
            getState().idNumber,
            getState().name,
            getState().remark,
            getState().phone,
            (getState().trainInfo?.id ?: "").toString(),
            getState().projectId.toString(),
            (getState().orderInfo?.id ?: "").toString()
        )
    }
    handleResponse(response) { data ->
        setState(getState().copy(orderInfo = data))
    }
    send(ViewEvent.BackEvent)
}

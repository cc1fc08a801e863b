package training.apply

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse

suspend fun ApplyPayViewModel.confirmOrderCoroutine() {
    send(ViewEvent.ResetEvent)
    val response = ApiService.call {
        // A missing train or order id is sent as an empty string instead of null.
        getService().confirmOrder(
            state.idNumber,
            state.name,
            state.remark,
            state.phone,
            (state.trainInfo?.id ?: "").toString(),
            state.projectId.toString(),
            (state.orderInfo?.id ?: "").toString()
        )
    }
    handleResponse(response) { data ->
        state = state.copy(orderInfo = data)
    }
    // Navigates back whatever the response was, including on failure.
    send(ViewEvent.BackEvent)
}

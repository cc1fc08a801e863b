package app.screens

import api.service.ApiService
import app.base.handleResponse

/**
 * Loads the delivery address list into the UI state, then calls onDone whether or not the request
 * succeeded.
 */
class DeliveryAddressLoadJob(
    private val viewModel: CommonViewModel,
    private val onDone: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = ApiService.call { getDeliveryAddressList() }
        viewModel.handleResponse(response) { list ->
            viewModel.uiState.value = viewModel.getState().copy(addressList = list)
        }
        // Runs after handleResponse returns, so the caller's completion step always follows the
        // state update.
        onDone()
    }
}

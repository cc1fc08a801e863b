package app.integral

import app.base.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAddressFlow(
    private val viewModel: GoodsOrderViewModel
) {

    suspend operator fun invoke() {
        // Fetches the address list off the main thread. Errors arrive as code -1 responses rather
        // than exceptions.
        val response = withContext(Dispatchers.IO) {
            LoadAddressRequest(viewModel).invoke()
        }
        // LoadAddressResult receives the response's data through handleResponse.
        viewModel.handleResponse(response) {
            LoadAddressResult(viewModel).invoke(it)
        }
    }
}

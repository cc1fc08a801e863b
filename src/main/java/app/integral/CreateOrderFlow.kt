package app.integral

import app.base.handleResponse
import app.base.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateOrderFlow(
    private val viewModel: GoodsOrderViewModel
) {
    suspend operator fun invoke() {
        // Resets the view first. With no goodsInfo in state, the flow stops here: no request is
        // made and no BackEvent is sent.
        viewModel.send(ViewEvent.ResetEvent)
        val goodsInfo = viewModel.getState.goodsInfo
            ?: return
        // Runs the request on the IO dispatcher. Failures come back as a response, not as a thrown
        // exception.
        val response = withContext(Dispatchers.IO) {
            CreateOrderRequest(viewModel, goodsInfo).invoke()
        }
        viewModel.handleResponse(response) {
            CreateOrderCompletion(viewModel).invoke(it)
        }
        // BackEvent is sent once handleResponse returns, whatever the response held.
        viewModel.send(ViewEvent.BackEvent)
    }
}

package app.integral

import com.velbetia.keeper.api.bean.user.RecipientAddress

import app.base.ViewEvent

class CreateOrderCompletion(
    private val viewModel: GoodsOrderViewModel
) {
    /**
     * Ignores the address data, which may be null, and sends FinishEvent before DismissEvent.
     */
    suspend operator fun invoke(data: RecipientAddress?) {
        viewModel.send(ViewEvent.FinishEvent)
        viewModel.send(ViewEvent.DismissEvent)
    }
}

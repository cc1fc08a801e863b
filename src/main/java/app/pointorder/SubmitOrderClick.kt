package app.pointorder

import app.integral.GoodsOrderViewModel
import app.integral.CreateOrderFlow
import app.base.ViewEvent

class SubmitOrderClick(
    val viewModel: GoodsOrderViewModel
) : Function0<Unit> {
    /**
     * Reads state at click time, so a freshly added address is seen.
     */
    override fun invoke() {
        // Goods of type 1 need a delivery address before the order can be created
        val type1 = viewModel.getState.goodsInfo?.type1
        // A null or empty list blocks submission.
        if (type1 == 1 && viewModel.getState.recipientAddressList.isNullOrEmpty()) {
            viewModel.send(ViewEvent.ShowToast("请添加收获地址"))
        } else {
            viewModel.launch(CreateOrderFlow(viewModel)::invoke)
        }
    }
}

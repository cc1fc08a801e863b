package app.integral

import com.velbetia.keeper.api.bean.user.RecipientAddress

class LoadAddressResult(
    private val viewModel: GoodsOrderViewModel,
) {

    suspend operator fun invoke(data: List<RecipientAddress>?) {
        // Copies the state so that only recipientAddressList changes. A null list is stored as
        // null.
        viewModel.state.value = viewModel.getState.copy(
            recipientAddressList = data
        )
    }
}

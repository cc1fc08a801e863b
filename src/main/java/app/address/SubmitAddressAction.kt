/*
 * Checks the address form before saving: the first empty required field, tested in the order name,
 * telephone, province, detailed address, gives a toast message. Only when all of them are filled
 * is updateDeliveryAddress launched on the view model.
 */
package app.address

import app.mine.vm.AddressEditViewModel
import app.mine.vm.ToastLambda
import app.mine.vm.updateDeliveryAddress

class SubmitAddressAction(private val viewModel: AddressEditViewModel) : () -> Unit {
    override fun invoke() {
        val form = viewModel.state.addressForm

        val msg = when {
            // Returning with no form means nothing happens: no toast and no request.
            form == null -> return
            form.recipientName.isEmpty() -> "请填写收件人姓名"
            form.recipientTelephone.isEmpty() -> "请填写收件人电话"
            form.recipientAddressProvince.isEmpty() -> "选择省 / 市 / 区"
            form.recipientAddressDesc.isEmpty() -> "请填写收件人详细地址"
            else -> ""
        }

        // An empty message means every check passed.
        if (msg.isNotEmpty()) {
            ToastLambda(viewModel).invoke(msg)
        } else {
            viewModel.launch { viewModel.updateDeliveryAddress() }
        }
    }
}

/*
 * Forwards each message string to the edit view model as a toast event.
 */
package app.mine.vm

import app.base.ViewEvent

class ToastLambda(val viewModel: AddressEditViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.send(ViewEvent.ShowToast(it))
    }
}

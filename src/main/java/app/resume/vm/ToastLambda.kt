/*
 * Posts each given message as a toast event through the view model.
 */
package app.resume.vm

import app.base.ViewEvent

class ToastLambda(private val viewModel: ResumeViewModel) : (String) -> Unit {
    override fun invoke(msg: String) {
        viewModel.send(ViewEvent.ShowToast(msg))
    }
}

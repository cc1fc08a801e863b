/*
 * Sends the given message to the view model as a ShowToast event.
 */
package app.resume.vm

import app.base.ViewEvent

/** 吐司文本处理器。 */
internal class ToastTextHandler(
    private val viewModel: ResumeViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        viewModel.send(ViewEvent.ShowToast(message))
    }
}

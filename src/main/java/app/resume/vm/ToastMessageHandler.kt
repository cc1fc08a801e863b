/*
 * Wraps the given text in a ShowToast event and sends it through the view model.
 */
package app.resume.vm

import app.base.ViewEvent

/** 吐司消息处理器。 */
internal class ToastMessageHandler(
    private val viewModel: ResumeViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.send(ViewEvent.ShowToast(text))
    }
}

/*
 * Turns the given string into a ShowToast event sent through the view model.
 */
package app.resume.vm

import app.base.ViewEvent

/** 吐司字符串处理器。 */
internal class ToastStringHandler(
    private val viewModel: ResumeViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.send(ViewEvent.ShowToast(value))
    }
}

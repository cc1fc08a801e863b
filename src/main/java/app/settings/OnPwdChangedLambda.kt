/*
 * Sends each new text value to the view model as FeedbackEvent.UpdateContent; PwdInputContent uses
 * it for the feedback field.
 */
package app.settings

import app.setting.logout.FeedbackEvent
import app.setting.logout.FeedbackViewModel

internal class OnPwdChangedLambda(private val viewModel: FeedbackViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onEvent(FeedbackEvent.UpdateContent(it))
    }
}

/*
 * Turns each text change into a FeedbackEvent.UpdateMobile sent to the given FeedbackViewModel.
 */
package app.settings

import app.setting.logout.FeedbackEvent
import app.setting.logout.FeedbackViewModel

internal class OnCodeChangedLambda(private val viewModel: FeedbackViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onEvent(FeedbackEvent.UpdateMobile(it))
    }
}

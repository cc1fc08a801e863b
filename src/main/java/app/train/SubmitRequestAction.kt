/*
 * Action that sends the Dismiss event to the pay view model and does nothing else.
 */
package app.train

import training.apply.ApplyOnlineEvent2
import training.apply.ApplyPayViewModel

class SubmitRequestAction(val viewModel: ApplyPayViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(ApplyOnlineEvent2.Dismiss)
    }
}

/*
 * Forwards each agreement toggle to the pay view model as an AgreeChanged event.
 */
package app.train

import training.apply.ApplyOnlineEvent2
import training.apply.ApplyPayViewModel

class SetFlagAction(val viewModel: ApplyPayViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.onEvent(ApplyOnlineEvent2.AgreeChanged(it))
    }
}

/*
 * Turns a tab index callback into a PickPayChanged event for the given ApplyPayViewModel.
 */
package app.train

import training.apply.ApplyPayViewModel
import training.apply.ApplyOnlineEvent2

class TabSelectAction(val viewModel: ApplyPayViewModel): (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.handleAction(ApplyOnlineEvent2.PickPayChanged(index))
    }
}

/*
 * Dismiss action that launches a MyTrainListFetch task on the view model, passing true and null.
 */
package app.train

import training.apply.MyApplyViewModel
import training.apply.MyTrainListFetch

class DismissDialogAction(val viewModel: MyApplyViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.launchTask(MyTrainListFetch(viewModel, true, null))
    }
}

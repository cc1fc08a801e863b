/*
 * A callback that sends VipAction.Dismiss to the view model on every call.
 */
package app.address

import app.mine.vm.VipAction
import app.mine.vm.VipViewModel

class ViewModelReloadAction(
    private val viewModel: VipViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(VipAction.Dismiss)
    }
}

/*
 * Returns VipViewModel's state property each time it is invoked, reading it again on every call.
 */
package app.address

import app.mine.vm.VipViewState
import app.mine.vm.VipViewModel

class ViewModelStateGetter(private val viewModel: VipViewModel) : Function0<VipViewState> {
    override fun invoke(): VipViewState {
        return viewModel.state
    }
}

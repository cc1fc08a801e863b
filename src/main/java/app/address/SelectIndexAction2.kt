/*
 * Forwards a selected index to PayViewModel as a VipAction.PickPay action.
 */
package app.address

import app.mine.vm.PayViewModel
import app.mine.vm.VipAction

class SelectIndexAction2(private val viewModel: PayViewModel) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        viewModel.onAction(VipAction.PickPay(index))
    }
}

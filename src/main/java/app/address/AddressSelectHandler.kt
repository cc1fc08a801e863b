/*
 * Forwards a checked flag to the VIP view model as an UpdateAgreementState action.
 */
package app.address

import app.mine.vm.VipAction
import app.mine.vm.VipViewModel

class AddressSelectHandler(
    private val stateHolder: VipViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(isCheck: Boolean) {
        stateHolder.onAction(VipAction.UpdateAgreementState(isCheck))
    }
}

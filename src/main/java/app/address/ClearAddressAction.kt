/*
 * A callback with no arguments that sends VipAction.Refresh to the VIP view model each time it is
 * invoked.
 */
package app.address

import app.mine.vm.VipAction
import app.mine.vm.VipViewModel

internal class ClearAddressAction(
    private val viewModel: VipViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val p = viewModel
        p.onAction((VipAction.Refresh))
    }
}

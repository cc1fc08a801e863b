/*
 * Turns a tapped index into a VipAction.PickVip and sends it to the VipViewModel's onAction.
 */
package app.address

import app.mine.vm.VipAction
import app.mine.vm.VipViewModel
import kotlin.jvm.internal.Lambda

class ItemClickHandler(
    private val viewModel: VipViewModel
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(index: Int) {
        viewModel.onAction(
            VipAction.PickVip(index.toInt())
        )
    }
}

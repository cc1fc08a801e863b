/*
 * Returns the VIP index from the held view state on every call.
 */
package app.address

import app.mine.vm.VipViewState

internal class DefaultAddressProvider(
    private val viewModel: VipViewState,
) : Function0<Any> {
    override fun invoke(): Any {
        return viewModel.getVipIndex()
    }
}

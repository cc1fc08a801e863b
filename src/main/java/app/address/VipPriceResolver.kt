package app.address

import app.mine.vm.VipViewModel
import app.screens.BaseViewModel
import com.velbetia.keeper.api.bean.user.PriceType

internal class VipPriceResolver(
    private val viewModel: VipViewModel,
    private val isVip: Boolean,
    private val userState: BaseViewModel,
) : Function0<PriceType> {
    /**
     * Falls back to the original price when there is no profile loaded yet.
     */
    override fun invoke(): PriceType {
        val s = userState.getState().profile
        return s?.checkVipType(isVip) ?: PriceType.OriginalPrice
    }
}

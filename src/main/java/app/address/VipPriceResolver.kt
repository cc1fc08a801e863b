/*
 * Picks the price type from the current profile's checkVipType(isVip). When the profile is null it
 * returns PriceType.OriginalPrice.
 */
package app.address

import app.mine.vm.VipViewModel
import app.screens.CommonViewModel
import com.velbetia.keeper.api.bean.user.PriceType

internal class VipPriceResolver(
    private val viewModel: VipViewModel,
    private val isVip: Boolean,
    private val userState: CommonViewModel,
) : Function0<PriceType> {
    override fun invoke(): PriceType {
        val s = userState.getState().profileInfo
        return s?.checkVipType(isVip) ?: PriceType.OriginalPrice
    }
}

/*
 * A supplier that reads the card list from the view state each time it is called.
 */
package app.address

import app.mine.vm.VipViewState
import com.velbetia.keeper.api.bean.vip.CardInfo

class StateValueGetter(private val store: VipViewState) : () -> List<CardInfo> {
    override fun invoke(): List<CardInfo> = store.cards
}

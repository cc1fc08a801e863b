/*
 * A composable holder that passes its flag and suppliers straight to paymentSummary. Cards, price
 * type and selected index are passed as functions, so paymentSummary reads their values when it
 * calls them, not when this object is built.
 */
package app.address

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.user.PriceType
import com.velbetia.keeper.api.bean.vip.CardInfo

class VipCardListContent(
    private val autoSelect: Boolean,
    private val cards: () -> List<CardInfo>,
    private val priceType: () -> PriceType,
    private val selectedIndex: () -> Int,
    private val onPurchase: () -> Unit
) {
    @Composable
    operator fun invoke() {
        paymentSummary(
            autoSelect = autoSelect,
            cards = cards,
            priceType = priceType,
            selectedIndex = selectedIndex,
            onPurchase = onPurchase
        )
    }
}

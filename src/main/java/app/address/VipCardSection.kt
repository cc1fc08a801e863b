/*
 * Composable wrapper that forwards its empty flag and card supplier to infoSection. The supplier
 * is passed without being called here.
 */
package app.address

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.vip.CardInfo

/**
 * VIP 卡片区
 */
class VipCardSection(
    private val showEmpty: Boolean,
    private val cards: () -> List<CardInfo>,
) {
    @Composable
    operator fun invoke() {
        infoSection(
            showEmpty = showEmpty,
            cards = cards
        )
    }
}

/*
 * VIP screen snapshot: cards start null, flags false, and selected indices zero.
 */
package app.mine.vm

import com.velbetia.keeper.api.bean.vip.CardInfo

data class VipViewState(
    val cards: List<CardInfo>? = null,
    val isAgree: Boolean = false,
    val isPayPage: Boolean = false,
    val vipIndex: Int = 0,
    val payIndex: Int = 0,
    val paySuccess: Boolean = false
)

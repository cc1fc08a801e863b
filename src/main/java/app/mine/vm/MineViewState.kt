/*
 * Carries the ad list shown on the mine screen.
 */
package app.mine.vm

import com.velbetia.keeper.api.bean.common.UserAdItem

data class MineViewState(
    val adList: List<UserAdItem>? = null,
)

/*
 * Binds one PositionInfo to a click callback, so invoking it passes that position to onClick.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.job.PositionInfo

class PositionClickAction(
    private val positionInfo: PositionInfo,
    private val onClick: (PositionInfo) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick(positionInfo)
    }

}

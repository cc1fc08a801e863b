/*
 * Click callback that passes the captured position's id to the given handler.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.job.PositionInfo

class PositionClickAction3(
    private val position: PositionInfo,
    private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(position.id)
    }
}

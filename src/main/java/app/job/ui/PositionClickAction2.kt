/*
 * Binds one position to a callback, so a plain click passes that position on.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.job.PositionInfo

private class PositionClickAction2(
    private val info: PositionInfo,
    private val onClick: (PositionInfo) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(info)
    }

}

/*
 * Returns the same string "item" for every position it receives.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.job.PositionInfo

object PositionKeySelector : (PositionInfo) -> Any {
    override fun invoke(it: PositionInfo): Any {
        return "item"
    }
}

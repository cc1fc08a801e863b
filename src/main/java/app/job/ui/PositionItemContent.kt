/*
 * Calls PositionItem again with the stored enabled flag, position, click handler and default mask.
 * The stored flags are passed with bit 0 ORed in, and invoke's own changed argument is ignored.
 */
package app.job.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velbetia.keeper.api.bean.job.PositionInfo

class PositionItemContent(
    private val isEnabled: Boolean,
    private val position: PositionInfo,
    private val onClick: (PositionInfo) -> Unit,
    private val changedFlags: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PositionItem(isEnabled, position, onClick, composer, updateChangedFlags(changedFlags or 1), defaultMask)
    }
}

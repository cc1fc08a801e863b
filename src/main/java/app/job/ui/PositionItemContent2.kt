/*
 * Wraps one PositionCard call in an object of type @Composable () -> Unit, passing the position,
 * selected flag and both callbacks through unchanged.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.job.PositionInfo

class PositionItemContent2(
    val position: PositionInfo,
    val selected: Boolean,
    val onClick: (PositionInfo) -> Unit,
    val onIndexSelect: (Int) -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        PositionCard(
            position = position,
            selected = selected,
            onClick = onClick,
            onIndexSelect = onIndexSelect
        )
    }
}

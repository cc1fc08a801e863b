/*
 * Composable row content that shows a 22 dp icon, choosing the selected favorite icon only when
 * mode is 2 and isSelectedProvider returns true.
 */
package app.exam.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R

class FavoriteToggleButton(
    val mode: Int,
    val isSelectedProvider: () -> Boolean,
    val unselectedIconRes: Int
) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(row: RowScope) {
        // Only mode 2 switches to the selected icon
        val icon = when (mode) {
            // Example: mode 2 with the provider returning true shows icon_collect_selected; mode 1
            // ignores the provider and shows unselectedIconRes.
            2 -> {
                // The provider is called during composition, so any Compose state it reads will
                // recompose this button.
                if (isSelectedProvider()) R.mipmap.icon_collect_selected else unselectedIconRes
            }

            else -> unselectedIconRes
        }
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(22.dp)
        )
    }
}

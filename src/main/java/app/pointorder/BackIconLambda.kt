/*
 * Draws one icon from the tab_icon_back_black mipmap, tinted with the theme's onBackground colour
 * so it follows the active scheme; its contentDescription is empty.
 */
package app.pointorder

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velbetia.keeper.R

internal object BackIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.mipmap.tab_icon_back_black),
            contentDescription = "", tint = MaterialTheme.colorScheme.onBackground
        )
    }
}

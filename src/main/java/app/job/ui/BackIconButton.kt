/*
 * Draws the black back-arrow icon from a mipmap resource, with an empty content description.
 */
package app.job.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velbetia.keeper.R

internal val BackIconButton: @Composable () -> Unit = {
    Icon(
        painterResource(R.mipmap.tab_icon_back_black), ""
    )
}

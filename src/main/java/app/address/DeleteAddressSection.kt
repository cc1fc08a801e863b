/*
 * Holds a row slot that shows the app_mine_other_4_button string in a theme colour and text style.
 * It is kept as an object property, so one lambda instance is reused.
 */
package app.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velbetia.keeper.R

internal object DeleteAddressSection {
    val deleteSectionContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.app_mine_other_4_button),
            color = MaterialTheme.colors.n,
            style = MaterialTheme.typography.h,
        )
    }
}

/*
 * Keeps the save button's label as a shared composable lambda with a RowScope receiver, which fits
 * TextButton's content slot. The label text is drawn in the theme's background colour.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velbetia.keeper.R

internal object UserPageComposables {
    val labelContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(
                R.string.app_user_button
            ),
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.titleMedium
        )
    }

}

/*
 * Draws a button label in the theme's primary colour and label style, using a string resource when
 * the given text is empty.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velbetia.keeper.R

@Composable
fun RowScope.CodeButtonContent(text: String) {
    // Only an exactly empty string switches to the resource; text made only of spaces is shown as
    // given.
    Text(
        text = text.ifEmpty { stringResource(id = R.string.app_setting_pwd_code_button) },
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelMedium
    )
}

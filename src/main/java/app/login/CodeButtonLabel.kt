/*
 * Draws the code button's label in the theme's background color and medium label style, using a
 * string resource whenever the given text is empty.
 */
package app.login

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velbetia.keeper.R

@Composable
fun CodeButtonLabel(text: String) {
    val t = if (text.isEmpty()) {
        stringResource(R.string.app_setting_pwd_code_button)
    } else text

    val style = MaterialTheme.typography.labelMedium
    Text(t, color = MaterialTheme.colorScheme.background, style = style)
}

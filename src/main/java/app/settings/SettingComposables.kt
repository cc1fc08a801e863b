/*
 * Supplies the settings button label and a preview host. settingButtonLambda wraps the label in a
 * RowScope lambda for slots that take row content. The label draws a string resource in the
 * theme's background color at titleMedium. The preview passes PwdPage a controller built from the
 * current context.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velbetia.keeper.R

object SettingComposables {
    object SettingButtonLabel {
        @Composable
        fun RowScope.Label() {
            Text(
                text = stringResource(R.string.app_setting_button),
                color = MaterialTheme.colorScheme.background,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
    object SettingPreviewHost {
        @Composable
        fun Preview() {
            PwdPage(NavHostController(LocalContext.current))
        }
    }

    // 按钮的文字内容
    val settingButtonLambda: @Composable RowScope.() -> Unit = {
        with(SettingButtonLabel) { Label() }
    }
}

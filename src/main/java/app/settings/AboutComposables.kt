/*
 * Supplies a settings label and a preview for the About flow. aboutButtonLambda wraps the label in
 * a RowScope lambda, so it fits any slot that takes RowScope content. The label reads a string
 * resource and draws it in the theme's background color at titleMedium.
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

object AboutComposables {
    object AboutButtonLabel {
        @Composable
        fun RowScope.Label() {
            Text(
                text = stringResource(R.string.app_mine_other_4_button),
                color = MaterialTheme.colorScheme.background,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    object AboutPreviewHost {
        @Composable
        fun Preview() {
            // The controller is built straight from the current context, and no navigation graph
            // is attached here.
            FeedBackPage(NavHostController(LocalContext.current))
        }
    }

    // 按钮的文字内容
    val aboutButtonLambda: @Composable RowScope.() -> Unit = {
        with(AboutButtonLabel) { Label() }
    }
}

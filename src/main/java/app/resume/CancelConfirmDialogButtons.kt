/*
 * Provides the button bodies for a dialog's confirm and cancel buttons. Each is a RowScope lambda
 * that draws 确定 (confirm) or 取消 (cancel) in the theme's primary text colour at 17sp. Each
 * top-level property points at the single lambda kept in its nested companion, so that lambda is
 * built once and shared by every caller.
 */
package app.resume

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.AppColors

object CancelConfirmDialogButtons {
    val confirmDialogButtonContent: @Composable RowScope.() -> Unit =
        ConfirmDialogButtonText.Companion.instance

    val cancelDialogButtonContent: @Composable RowScope.() -> Unit =
        CancelDialogButtonText.Companion.instance

    class ConfirmDialogButtonText {
        companion object {
            /**
             * The colour is read from MaterialTheme inside the lambda, so it follows the colour
             * scheme active when the lambda composes.
             */
            val instance: @Composable RowScope.() -> Unit =
                {
                    Text(
                        "确定",
                        color = AppColors.textPrimary(MaterialTheme.colorScheme),
                        fontSize = 17.sp
                    )
                }
        }
    }

    class CancelDialogButtonText {
        companion object {
            val instance: @Composable RowScope.() -> Unit =
                {
                    Text(
                        "取消",
                        color = AppColors.textPrimary(MaterialTheme.colorScheme),
                        fontSize = 17.sp
                    )
                }
        }
    }
}

/*
 * Holds Compose button bodies for a cancel/confirm pair. Each is a RowScope lambda that draws one
 * Text labelled 确定 (confirm) or 取消 (cancel) at 17sp. The top-level properties hand out the lambdas
 * stored in the nested companions, so every caller shares a single instance of each.
 */
package app.resume

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.AppColors

object CancelConfirmButtons {
    val cancelButtonContent: @Composable RowScope.() -> Unit =
        CancelButtonText.Companion.instance

    val confirmButtonContent: @Composable RowScope.() -> Unit =
        ConfirmButtonText.Companion.instance

    class ConfirmButtonText {
        companion object {
            /**
             * This lambda is created once with the companion, but it reads the colour from
             * MaterialTheme each time it composes.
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

    class CancelButtonText {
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

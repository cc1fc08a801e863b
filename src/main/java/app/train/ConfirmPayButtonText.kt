/*
 * Draws the confirm-pay label in titleMedium, coloured with the theme's background colour like the
 * apply label.
 */
package app.train

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ConfirmPayButtonText {
    @Composable
    operator fun invoke() {
        val style = MaterialTheme.typography.titleMedium
        Text(
            "确认支付",
            color = MaterialTheme.colorScheme.background,
            style = style,
        )
    }
}

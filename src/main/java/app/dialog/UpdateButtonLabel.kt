/*
 * Picks the confirm button's bold label from progress: one text at exactly 0f, a download
 * percentage below 1f, and an install text otherwise.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class UpdateButtonLabel(
    private val progress: Float
) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        Text(
            text = when {
                progress == 0f -> "立即更新"
                // The percentage is truncated, not rounded, so 0.457f becomes 45.7 and then 45.
                progress < 1f -> "下载(${(progress * 100).toInt()}%)"
                else -> "立即安装"
            },
            fontWeight = FontWeight.Bold
        )
    }
}

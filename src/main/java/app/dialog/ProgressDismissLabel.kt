/*
 * Picks the dismiss button's bold label from the download progress: any value above zero shows one
 * text, and zero or less shows the other.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class ProgressDismissLabel(
    private val progress: Float
) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        Text(text = if (progress > 0f) "取消下载" else "稍后再说", fontWeight = FontWeight.Bold)
    }
}

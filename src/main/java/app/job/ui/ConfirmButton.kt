/*
 * Label for the confirm action. It uses the onPrimary colour, so it reads against a
 * primary-coloured button surface.
 */
package app.job.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val ConfirmButton: @Composable RowScope.() -> Unit = {
    Text(
        "确定",
        style = MaterialTheme.typography.titleMedium.copy(
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Medium
        )
    )
}

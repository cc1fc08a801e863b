/*
 * Label for the reset action. It uses the secondary text colour at medium weight, which sets it
 * apart from the confirm label's onPrimary colour.
 */
package app.job.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.secondaryText

internal val ResetButton: @Composable RowScope.() -> Unit = {
    Text(
        "重置",
        style = MaterialTheme.typography.titleMedium.copy(
            color = MaterialTheme.colorScheme.secondaryText,
            fontWeight = FontWeight.Medium
        )
    )
}

package app.train

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ApplyButtonText {
    @Composable
    operator fun invoke() {
        val style = MaterialTheme.typography.titleMedium
        // The colour is read from colorScheme.background, so it follows the active theme.
        Text(
            "立即办理",
            color = MaterialTheme.colorScheme.background,
            style = style,
        )
    }
}

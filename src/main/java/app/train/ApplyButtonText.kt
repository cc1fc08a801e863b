package app.train

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ApplyButtonText {
    @Composable
    operator fun invoke() {
        val style = MaterialTheme.typography.h
        // The colour is read from colorScheme.n, so it follows the active theme.
        Text(
            "立即办理",
            color = MaterialTheme.colorScheme.n,
            style = style,
        )
    }
}

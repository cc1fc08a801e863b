package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.dividerColor

// Moved here from PwdPage.kt so the divider builds on its own; screens of several packages use it.
@Composable
fun PwdDivider(modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so padding passed in insets the line.
    Divider(
        modifier = modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.dividerColor,
    )
}

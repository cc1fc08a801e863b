/*
 * Passes enabled, label and onClick unchanged to ActionButton and adds nothing of its own.
 */
package app.exam

import androidx.compose.runtime.Composable

@Composable
fun ActionButtonContent(
        enabled: Boolean,
        label: String,
        onClick: () -> Unit,
) {
    ActionButton(enabled = enabled, label = label, onClick = onClick)
}

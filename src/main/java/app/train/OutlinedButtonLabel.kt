/*
 * Returns RowScope content that shows text as a button label, in the theme's inversePrimary color
 * and labelMedium typography.
 */
package app.train

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun outlinedButtonLabel(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text,
        color = MaterialTheme.colorScheme.inversePrimary,
        style = MaterialTheme.typography.labelMedium
    )
}

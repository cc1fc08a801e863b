/*
 * Shows one title string, fixed at construction, as a single-line top app bar title in the theme's
 * medium title style and secondary text color.
 */
package app.exam.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.textSecondary

class CommonTopAppBarTitle(
    private val title: String,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // The box is 80% of the available width and centers the text, so a long title is cut off
        // with an ellipsis at that width instead of wrapping.
        Box(modifier = Modifier.fillMaxWidth(0.8f), contentAlignment = Alignment.Center) {
            Text(
                title,
                color = MaterialTheme.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

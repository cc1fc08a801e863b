/*
 * Builds a clickable modifier whose click handler is a ThrottledClick, given 400, a remembered
 * last-click time and the caller's onClick.
 */
package app.train

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableComposed(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered state handed to the click handler
        val lastClickTime = remember { mutableStateOf(0L) }
        // Because the last-click time is remembered, it starts at 0 and keeps its value across
        // recompositions.
        return modifier.clickable(
            enabled = true,
            onClickLabel = null,
            role = null,
            onClick = ThrottledClick(400, lastClickTime, onClick),
        )
    }
}

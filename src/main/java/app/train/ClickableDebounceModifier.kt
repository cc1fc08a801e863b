/*
 * Wraps a modifier so a tap runs onClick, but a tap that comes too soon after the last accepted
 * one is dropped.
 */
package app.train

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

class ClickableDebounceModifier(
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered across recompositions so the last accepted time is kept, and starting at 0
        // lets the first tap through.
        var lastClickTime by remember { mutableLongStateOf(0L) }
        // Ignore clicks that come within 400 ms of the last accepted one
        return modifier.clickable(
            enabled = true,
            onClickLabel = null,
            role = null
        ) {
            val now = System.currentTimeMillis()
            // A tap at 1000 ms after one accepted at 700 ms differs by 300 and is dropped, and
            // because only accepted taps move the stored time, dropped taps never extend the wait.
            if (now - lastClickTime >= 400) {
                lastClickTime = now
                onClick()
            }
        }
    }
}

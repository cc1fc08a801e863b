/*
 * Offers two ways to throttle clicks with ThrottledAction: a clickable modifier without a ripple,
 * and a remembered onClick lambda. Both remember the timestamp with no key, so it outlives a new
 * click lambda. Only the ThrottledAction is rebuilt when click changes, and the 400 ms window
 * carries over.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.interaction.MutableInteractionSource

fun Modifier.throttledClickable(click: () -> Unit): Modifier =
    composed {
        val lastInvokeTime = remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }

        val throttledAction = remember(click) { ThrottledAction(lastInvokeTime, click) }

        // A null indication turns off the press ripple, and the remembered interaction source
        // keeps one source across recompositions.
        clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = throttledAction
        )
    }

/**
 * Click handler that ignores repeat calls within 400 ms, for onClick parameters.
 */
@Composable
fun rememberThrottledClick(click: () -> Unit): () -> Unit {
    val lastInvokeTime = remember { mutableLongStateOf(0L) }
    return remember(click) { ThrottledAction(lastInvokeTime, click) }
}

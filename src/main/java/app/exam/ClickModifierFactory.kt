package app.exam

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Modifier factory that makes the element clickable, throttling clicks to one per 400 ms.
 */
internal fun ClickModifierFactory(
    content: (Int) -> Unit,
    delayMillis: Int,
): @Composable Modifier.() -> Modifier = {
    // Time of the last accepted click.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    clickable(
        enabled = true,
        onClickLabel = null,
        role = null,
        onClick = ThrottledCallbackAction(400, lastClickTime, content, delayMillis)
    )
}

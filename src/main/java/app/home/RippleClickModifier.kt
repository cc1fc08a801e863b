/*
 * Makes modifier lambdas whose clicks go through ThrottledAction with 400 and a remembered long
 * state that survives recomposition. The clickable is enabled and sets no label or role.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

fun RippleClickModifier(action: () -> Unit): @Composable Modifier.() -> Modifier = {
    val throttleState = remember { mutableLongStateOf(0L) }
    clickable(
        true,
        null,
        null,
        ThrottledAction(400, throttleState, action)
    )
}

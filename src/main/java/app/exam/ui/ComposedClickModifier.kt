/*
 * Turns a Modifier into a clickable one whose click goes through ThrottledAction, built from a 400
 * value, a remembered timestamp state and the caller's onClick.
 */
package app.exam.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ComposedClickModifier(val onClick: () -> Unit) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // remember keeps this state across recompositions, so the value given to ThrottledAction
        // is not reset on each redraw; it starts at 0L.
        val lastTimeMillisMutableState = remember { mutableStateOf(0L) }
        return modifier.clickable(
            enabled = true,
            onClickLabel = null,
            role = null,
            onClick = ThrottledAction(400, lastTimeMillisMutableState, onClick)
        )
    }
}

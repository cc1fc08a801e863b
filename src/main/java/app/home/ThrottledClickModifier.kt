/*
 * Composable helper that makes a modifier clickable and runs onClick at most once per 400 ms.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ThrottledClickModifier(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The state is remembered so the last accepted click time survives recomposition, and its
        // start value of 0 lets the first click through.
        val throttleState = remember { mutableLongStateOf(0L) }
        return modifier.clickable(enabled = true, onClick = ThrottledClickAction(400, throttleState, onClick))
    }
}

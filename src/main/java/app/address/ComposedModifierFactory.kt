package app.address

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ComposedModifierFactory(private val block: () -> Unit) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // The state is remembered, so the throttle window survives recomposition for this call
        // site.
        val state = remember { mutableStateOf(0L) }
        // Modifier.composed gives us a Composable context so the factory can create
        // a persistent throttling wrapper around the click handler.
        return modifier.clickable(
            onClick = ThrottledAction(400, state, block)
        )
    }
}

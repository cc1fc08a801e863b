/*
 * Modifier transform that makes the element clickable and routes each click through
 * LaunchedRefreshCoroutineThree400 with 400, a remembered long value and the given action.
 */
package app.train

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember

class SelectableComposedLambda(
    private val pageStateProvider: () -> Unit,
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier = modifier.composed {
        // composed remembers this per call site, so each modified element keeps its own value,
        // starting at 0.
        val time = remember { mutableLongStateOf(0L) }
        clickable(
            enabled = true,
            onClick = LaunchedRefreshCoroutineThree400(400, time, pageStateProvider),
        )
    }
}

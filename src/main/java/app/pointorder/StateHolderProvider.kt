/*
 * Returns the State object itself, not its value, so each caller reads the current value.
 */
package app.pointorder

import androidx.compose.runtime.State

fun StateHolderProvider(state: State<Int>): () -> State<Int> {
    return { state }
}

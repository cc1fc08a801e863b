/*
 * Returns the holder's current Long value each time it is called.
 */
package app.home

import androidx.compose.runtime.MutableState

class StateHolderGetter(private val stateHolder: MutableState<Long>) : () -> Long {

    override fun invoke(): Long {
        return stateHolder.value
    }
}

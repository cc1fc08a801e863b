/*
 * Stores the selected index in listState, then sets visibleState to true; both writes happen on
 * every call.
 */
package app.address

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SelectIndexHandler(
    private val listState: MutableIntState,
    private val visibleState: MutableState<Boolean>
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        listState.intValue = index
        visibleState.value = true
    }

}

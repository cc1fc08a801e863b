/*
 * Runs action only when now minus startTime reaches the stored value, and then stores now. For
 * example, with startTime 500 and a stored 1000, a call at 2000 runs and stores 2000.
 */
package app.home

import androidx.compose.runtime.MutableLongState

class ThrottledAction(
    val startTime: Int,
    val throttleState: MutableLongState,
    val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - startTime >= throttleState.longValue) {
            action()
            throttleState.longValue = now
        }
    }
}

/*
 * Runs action only if at least 400 ms have passed since the last run recorded in the shared state,
 * then stores the current time.
 */
package app.screen

import androidx.compose.runtime.MutableLongState

class ThrottledAction(
    private val lastInvokeTime: MutableLongState,
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        val timeSinceLastInvoke = now - lastInvokeTime.longValue
        if (timeSinceLastInvoke >= 400) {
            action()
            lastInvokeTime.longValue = now
        }
    }
}

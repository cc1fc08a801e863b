/*
 * Runs the wrapped action at most once per interval milliseconds. The time of each accepted run is
 * stored in the shared MutableLongState.
 */
package app.exam

import androidx.compose.runtime.MutableLongState

internal class ThrottledInvoke(
    private val interval: Int,
    private val lastRunTime: MutableLongState,
    private val action: () -> Unit,
) :
    () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // With interval 400 and a last run at 1000, a call at 1300 is dropped and a call at 1400
        // runs.
        if (currentTimeMillis - interval >= lastRunTime.longValue) {
            action.invoke()
            lastRunTime.longValue = currentTimeMillis
        }

    }
}

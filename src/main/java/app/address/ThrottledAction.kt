/*
 * Wraps an action so it runs at most once per interval milliseconds, with the last run time kept
 * in shared Compose state.
 */
package app.address

import androidx.compose.runtime.MutableLongState

class ThrottledAction(
    private val interval: Int,
    private val throttle: MutableLongState,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // For example, with interval 500 and a last run at 1000, a call at 1400 is dropped, while
        // a call at 1500 runs and stores 1500.
        if (now - interval >= throttle.longValue) {
            action.invoke()
            throttle.longValue = now
        }
    }

}

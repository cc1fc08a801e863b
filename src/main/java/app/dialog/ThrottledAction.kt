package app.dialog

import androidx.compose.runtime.MutableLongState

/**
 * Runs action(key) at most once per throttle window measured from lastTime.
 */
class ThrottledAction(
    private val lastTime: Int,
    private val throttle: MutableLongState,
    private val action: (Int) -> Unit,
    private val key: Int
) : () -> Unit {
    override fun invoke() {
        // Calls that come too soon after the last accepted one are ignored
        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = currentTimeMillis - lastTime
        // With lastTime fixed, elapsed 500 against throttle 300 runs the action.
        if (elapsed >= throttle.longValue) {
            action(key)
            // Stores the accepted call time in the throttle state.
            throttle.longValue = currentTimeMillis
        }
    }
}

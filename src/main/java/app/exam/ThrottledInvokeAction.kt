package app.exam

import androidx.compose.runtime.MutableLongState

class ThrottledInvokeAction(
        private val THROTTLE_TIME: Int,
        private val throttleTimer: MutableLongState,
        private val action: () -> Unit,
) : Function0<Unit> {

    /**
     * Example with THROTTLE_TIME 400: after a click handled at t=1000, the next one runs only at
     * t>=1400.
     */
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Clicks within THROTTLE_TIME ms of the last handled one are ignored
        if (currentTime - THROTTLE_TIME >= throttleTimer.longValue) {
            // The time is stored after the action, so an action that throws leaves the timer
            // unchanged.
            action()
            throttleTimer.longValue = currentTime
        }
    }
}

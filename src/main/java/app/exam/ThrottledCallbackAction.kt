/*
 * Passes its fixed index to option but drops calls that come under THROTTLE_TIME ms after the last
 * accepted one.
 */
package app.exam

import androidx.compose.runtime.MutableLongState

class ThrottledCallbackAction(
        private val THROTTLE_TIME: Int,
        private val throttleTimer: MutableLongState,
        private val option: (kotlin.Int) -> Unit,
        private val index: kotlin.Int,
) : Function0<Unit> {

    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Clicks within THROTTLE_TIME ms of the last handled one are ignored
        if (currentTime - THROTTLE_TIME >= throttleTimer.longValue) {
            option(index)
            // Only accepted calls move the timer: with 400 and a last accept at 1000, 1300 is
            // dropped and 1400 runs.
            throttleTimer.longValue = currentTime
        }
    }
}

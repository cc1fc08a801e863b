/*
 * Sends a role-dependent tag only when enough time has passed since the last send, then records
 * the current time as the new mark.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableLongState

class ThrottledAction2(
    private val startTime: Int,
    private val sendTimer: MutableLongState,
    private val onTrigger: (String) -> Unit,
    private val roleProvider: PagerState,
) : () -> Unit {

    override fun invoke() {
        val currentTimestamp = System.currentTimeMillis()
        val elapsedTime = currentTimestamp - startTime
        // With startTime 500 and sendTimer 0 it fires at once and stores now T; the next send
        // needs now minus 500 ≥ T, so 500 ms later.
        if (elapsedTime >= sendTimer.longValue) {
            onTrigger(if (roleProvider.currentPage == 2) "cert_my" else "apply_my")
            sendTimer.longValue = currentTimestamp
        }
    }
}

/*
 * Sends the current inviteCode value to the UserViewModel as an UpdateNickName event, throttled by
 * a shared timestamp.
 */
package app.settings

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.setting.logout.ProfileEvent
import app.setting.logout.UserViewModel
import java.lang.System

class ThrottledSubmitAction(
    private val throttle: MutableLongState,
    private val submitter: UserViewModel,
    private val inviteCode: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        val current = System.currentTimeMillis()
        // Ignore clicks within 400 ms of the last accepted one
        if (current - 400 >= throttle.longValue) {
            submitter.handleEvent(ProfileEvent.UpdateNickName(inviteCode.value))
            // The timestamp is stored only after an event is sent. For example, if the last
            // accepted click was at 1000, a click at 1399 is dropped and one at 1400 goes through.
            throttle.longValue = current
        }
    }
}

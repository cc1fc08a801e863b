/*
 * A debounced click action. It raises the first dialog flag for a profile marked as exam VIP, and
 * otherwise the second flag; a missing profile counts as non-VIP.
 */
package app.exam

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.session.UserSession

class ExamVipCheckAction(
    private val lastClickTime: MutableLongState,
    private val vipDialogState: MutableState<Boolean>,
    private val practiceDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val t = System.currentTimeMillis()
        // Ignore clicks that come within 400 ms of the last handled one
        if (t - 400 < lastClickTime.longValue) {
            return
        }
        if (UserSession.loadUserProfile()?.isExamVip == true) {
            vipDialogState.value = true
        } else {
            practiceDialogState.value = true
        }
        // The time is stamped only after a handled click. With a last time of 1000, a tap at 1300
        // is dropped (900 < 1000), while a tap at 1500 runs.
        lastClickTime.longValue = t
    }
}

/*
 * A click action that ignores calls within 400 ms of the last handled one, then sets exactly one
 * of two flags from the stored profile's exam-VIP value.
 */
package app.exam.ui

import androidx.compose.runtime.MutableLongState
import app.session.UserSession
import androidx.compose.runtime.MutableState

class ExamVipCheckAction(
    private val lastCheckTime: MutableLongState,
    private val examVipState: MutableState<Boolean>,
    private val nonExamVipState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val now = System.currentTimeMillis()
        // 400 毫秒内的重复点击忽略
        if (now - 400 < lastCheckTime.longValue) return
        val profile = UserSession.loadUserProfile()
        // A missing profile counts as non-VIP.
        val isExamVip = profile?.isExamVip ?: false
        if (isExamVip) {
            examVipState.value = true
        } else {
            nonExamVipState.value = true
        }
        // The time is stored only for handled calls, so ignored clicks do not extend the window.
        lastCheckTime.longValue = now
    }
}

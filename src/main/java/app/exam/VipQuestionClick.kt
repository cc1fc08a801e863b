/*
 * Throttled click handler for the weekly wrong-question entry. A user whose profile marks them as
 * exam VIP goes to question_detail with qtype 3 and the id of easyWrongInfo. Any other user gets
 * the shared vipState flag set to true instead.
 */
package app.exam

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.exam.viewmodel.WeekViewState
import app.screens.navigateToRoute
import app.session.UserSession

internal class VipQuestionClick(
    private val lastClickTime: MutableLongState,
    private val examState: WeekViewState,
    private val vipState: MutableState<Boolean>,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()

        // Ignore clicks within 400 ms of the last handled one.
        if (currentTime - 400 >= lastClickTime.longValue) {
            // A missing profile counts as non-VIP.
            val isVip = UserSession.loadUserProfile()?.isExamVip ?: false
            if (isVip) {
                // If easyWrongInfo is null, nothing happens, but the click still resets the
                // throttle window below.
                examState.easyWrongInfo?.let {
                    val routeName = "question_detail"
                    val params = listOf(
                        "id" to it.id,
                        "qtype" to 3
                    )
                    navController.navigateToRoute(routeName, params)
                }
            } else {
                // Non-VIP users get no navigation; only the shared flag is raised.
                vipState.value = true
            }
            // The timestamp is recorded on both branches, so any handled click blocks the next 400
            // ms.
            lastClickTime.longValue = currentTime
        }
    }
}

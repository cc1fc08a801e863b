/*
 * Throttled click handler that navigates to question_summary with the last chosen curriculum as
 * cId, or sends a toast event through the view model if there is none. Calls within THROTTLE_TIME
 * ms of the previous handled one are ignored.
 */
package app.exam

import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController
import app.base.ViewEvent
import app.base.BaseViewModel
import app.screens.navigateToRoute
import app.session.UserSession

class ThrottledQuestionSummaryAction(
        private val THROTTLE_TIME: Int,
        private val throttleTimer: MutableLongState,
        private val navController: NavHostController,
        private val messageSink: BaseViewModel,
) : Function0<Unit> {

    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Clicks within THROTTLE_TIME ms of the last handled one are ignored
        if (currentTime - THROTTLE_TIME >= throttleTimer.longValue) {
            // Read fresh on each accepted click, so a curriculum chosen after composition is still
            // picked up; a null profile also yields null.
            val cId = UserSession.loadUserProfile()?.lastChoiceCurriculum
            if (cId != null) {
                navController.navigateToRoute(route = "question_summary", args = listOf(
                    Pair("cId", cId)
                ))
            } else {
                messageSink.send(ViewEvent.ShowToast("请先选择题库"))
            }
            // Set after either outcome, so a click that only shows the toast still blocks the next
            // one for THROTTLE_TIME ms.
            throttleTimer.longValue = currentTime
        }
    }
}

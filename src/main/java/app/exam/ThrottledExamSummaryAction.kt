/*
 * Throttled click handler that opens the exam_summary route for the user's last chosen curriculum,
 * or sends a toast event through the view model when none is stored. Calls closer than
 * THROTTLE_TIME ms to the last handled one do nothing.
 */
package app.exam

import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController
import app.base.ViewEvent
import app.base.BaseViewModel
import app.screens.navigateToRoute
import app.session.UserSession

class ThrottledExamSummaryAction(
        private val THROTTLE_TIME: Int,
        private val throttleTimer: MutableLongState,
        private val navController: NavHostController,
        private val messageSink: BaseViewModel) : Function0<Unit> {

    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Clicks within THROTTLE_TIME ms of the last handled one are ignored
        if (currentTime - THROTTLE_TIME >= throttleTimer.longValue) {
            // The id is read from the stored profile at click time, and a missing profile or a
            // missing id both give null.
            val cId = UserSession.loadUserProfile()?.lastChoiceCurriculum
            if (cId != null) {
                navController.navigateToRoute(route = "exam_summary", args = listOf(
                    Pair("cId", cId)
                ))
            } else {
                messageSink.send(ViewEvent.ShowToast("请先选择题库"))
            }
            // The timer updates on both branches, so showing the toast also starts the quiet
            // period.
            throttleTimer.longValue = currentTime
        }
    }
}

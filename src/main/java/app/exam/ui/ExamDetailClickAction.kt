/*
 * Tap handler that opens the exam_detail route with state 1. A tap is acted on only when enough
 * time has passed since the stored click time. Users whose loaded profile has isExamVip set are
 * then sent to the route with exam and curriculum values, and everyone else gets
 * showExamHistoryDialog set.
 */
package app.exam.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController
import app.exam.question.ESViewState
import app.screens.navigateToRoute
import app.session.UserSession

internal class ExamDetailClickAction(
    val clickInterval: MutableLongState,
    val navigator: NavHostController,
    val examViewState: ESViewState,
    val shouldShowEnglishVariant: Boolean,
    val showExamHistoryDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Ignores clicks that come within 400 ms of the last handled one
        if ((now - 400) >= clickInterval.longValue) {
            // A null profile is treated like a profile without isExamVip, so it leads to the
            // dialog.
            val profile = UserSession.loadUserProfile()
            if (profile != null && profile.isExamVip) {
                val curriculum = examViewState.curriculumInfo
                val examInfo = examViewState.examInfo

                // Missing examInfo falls back to type 1, cId 0 and examId 0, and missing
                // curriculumInfo to time 0, so navigation still happens with defaults.
                navigator.navigateToRoute(
                    "exam_detail",
                    listOf(
                            "state" to 1,
                            "type" to (
                                if (examInfo != null) examInfo.type else 1
                                ),
                            "cId" to (
                                if (examInfo != null) examInfo.cId else 0
                                ),
                            "examId" to (
                                if (examInfo != null) examInfo.id else 0
                                ),
                            "time" to (
                                if (curriculum != null) curriculum.examDuration else 0
                                ),
                            "en" to shouldShowEnglishVariant,
                    )
                )
            } else {
                showExamHistoryDialog.value = true
            }

            // The time is stored on both branches, so a tap that only shows the dialog also starts
            // a new window: a tap at 1000 after one stored at 800 is dropped, since 1000 - 400 =
            // 600 < 800.
            clickInterval.longValue = now
        }

        return
    }
}

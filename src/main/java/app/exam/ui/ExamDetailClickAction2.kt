/*
 * Same flow as ExamDetailClickAction, but the route carries state 2. Taps within 400 ms of the
 * last handled one are dropped. Users with isExamVip on their profile navigate to exam_detail, and
 * anyone else, including users with no profile, gets showExamHistoryDialog set to true.
 */
package app.exam.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController
import app.exam.question.ESViewState
import app.screens.navigateToRoute
import app.session.UserSession

internal class ExamDetailClickAction2(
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
            val profile = UserSession.loadUserProfile()
            // Both conditions are needed: a null profile and a profile without isExamVip take the
            // same dialog branch.
            if (profile != null && profile.isExamVip) {
                val curriculum = examViewState.curriculumInfo
                val examInfo = examViewState.examInfo

                // Each value has a fallback when its source is null: type 1, cId 0, examId 0 and
                // time 0. The en flag is passed unchanged.
                navigator.navigateToRoute(
                    "exam_detail",
                    listOf(
                            "state" to 2,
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

            // Updated even when the dialog was shown, so repeated taps on a non-VIP account also
            // open the dialog at most once per 400 ms.
            clickInterval.longValue = now
        }

        return
    }
}

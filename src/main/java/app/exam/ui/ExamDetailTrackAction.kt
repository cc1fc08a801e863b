/*
 * Navigates to the exam_detail route with parameters taken from the current exam and curriculum
 * info. Missing values fall back to type 1 and to 0 for cId, examId and time. The state parameter
 * is always 0.
 */
package app.exam.ui

import androidx.navigation.NavHostController
import app.exam.question.ESViewState
import app.screens.navigateToRoute

class ExamDetailTrackAction(
    private val analyticsSender: NavHostController,
    private val examState: ESViewState,
    private val isEnglish: Boolean,
) : () -> Unit {
    override fun invoke() {
        val exam = examState.examInfo
        val curriculum = examState.curriculumInfo
        val params = listOf(
            "state" to 0,
            "type" to (exam?.type ?: 1),
            "cId" to (exam?.cId ?: 0),
            "examId" to (exam?.id ?: 0),
            "time" to (curriculum?.examDuration ?: 0),
            "en" to isEnglish,
        )
        analyticsSender.navigateToRoute("exam_detail", params)
    }
}

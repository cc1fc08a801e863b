/*
 * Leaves the exam page for the exam_grade route and passes values read from a given view state.
 */
package app.exam.ui

import androidx.navigation.NavHostController
import app.exam.question.ExamViewState
import app.screens.navigateToRoute

class ExamGradeLogger(private val navController: NavHostController, private val examState: ExamViewState) : () -> Unit {
    override fun invoke() {
        // Popping first puts the grade page in place of the exam page, and missing exam info sends
        // 0 for both ids.
        navController.popBackStack()
        navController.navigateToRoute(
            "exam_grade",
            listOf(
                "en" to examState.en,
                "cId" to (examState.examInfo?.cId ?: 0),
                "examId" to (examState.examInfo?.id ?: 0),
            )
        )
    }
}

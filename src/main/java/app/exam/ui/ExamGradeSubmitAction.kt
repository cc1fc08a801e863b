/*
 * Finishing handler: it clears isLoading and calls m() on the navigator. It then passes the
 * exam_grade route to navigateToRoute with en, cId and examId pairs, built through m7.b_2.Y.
 */
package app.exam.ui

import androidx.compose.runtime.MutableState
import app.exam.question.ExamViewState2
import app.screens.navigateToRoute

internal class ExamGradeSubmitAction(
    val isLoading: MutableState<Boolean>,
    val navigator: x4.m0_2,
    val examViewState: ExamViewState2,
) : () -> Unit {
    override fun invoke() {
        isLoading.value = false
        navigator.m()
        // When examInfo is null, cId and examId are both sent as 0, while en always comes from
        // examViewState.enabled.
        val examInfo = examViewState.examInfo

        navigator.navigateToRoute(
            "exam_grade",
            m7.b_2.Y(
                arrayOf(
                    "en" to examViewState.enabled,
                    "cId" to (if (examInfo != null) examInfo.cId else 0),
                    "examId" to (if (examInfo != null) examInfo.id else 0),
                )
            )
        )
        return
    }
}

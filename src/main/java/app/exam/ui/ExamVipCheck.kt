/*
 * Click handler that drops taps within 400ms of the last accepted one. For an exam-VIP profile it
 * opens the exam_detail route; otherwise it sets the VIP prompt flag for the caller to show.
 */
package app.exam.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.screens.navigateToRoute
import app.session.UserSession
import app.exam.question.ESViewState

class ExamVipCheck(
    private val examState: MutableLongState,
    private val examInfoHolder: NavHostController,
    private val examCurriculum: ESViewState,
    private val enabled: Boolean,
    private val vipPromptState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // 400ms 内的重复点击不处理
        if (now - 400 >= examState.longValue) {
            if (UserSession.loadUserProfile()?.isExamVip == true) {
                val curriculum = examCurriculum.curriculumInfo
                val exam = examCurriculum.examInfo
                // Route params are type 2, the curriculum duration and id, the exam id, and
                // enabled. Any missing curriculum or exam info becomes 0.
                val params = listOf(
                    "type" to 2,
                    "time" to (curriculum?.examDuration ?: 0),
                    "cId" to (curriculum?.id ?: 0),
                    "examId" to (exam?.id ?: 0),
                    "en" to enabled
                )
                examInfoHolder.navigateToRoute("exam_detail", params)
            } else {
                vipPromptState.value = true
            }
            // The timestamp updates on both branches, so showing the prompt also starts a new
            // window. For example, with the last tap at 1000, a tap at 1300 is dropped and one at
            // 1400 is accepted.
            examState.longValue = now
        }
    }
}

/*
 * Handles an Int choice: 0 sets collectedState, and 1 collects the current exam question when the
 * freshly loaded profile has the required VIP flag, otherwise it sets flagState.
 */
package app.exam.ui

import androidx.compose.runtime.MutableState
import app.exam.question.ExamQuestionViewModel
import app.exam.question.ExamViewState
import app.exam.question.QuestionEvent
import app.session.UserSession
import androidx.compose.foundation.pager.PagerState

class ToggleVipCollectLambda(
    private val collectedState: MutableState<Boolean>,
    private val isVip: Boolean,
    private val examState: ExamViewState,
    private val pagerState: PagerState,
    private val flagState: MutableState<Boolean>,
    private val eventChannel: ExamQuestionViewModel,
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        if (idx == 0) {
            collectedState.value = true
            return
        }
        // Any other index, such as 2, is ignored.
        if (idx != 1) return
        // isVip true checks isEnVip and false checks isExamVip; a null profile sets flagState in
        // both branches.
        if (isVip) {
            val p = UserSession.loadUserProfile()
            if (p != null && p.isEnVip) collectCurrentQuestion()
            else flagState.value = true
        } else {
            val p = UserSession.loadUserProfile()
            if (p != null && p.isExamVip) collectCurrentQuestion()
            else flagState.value = true
        }
    }

    private fun collectCurrentQuestion() {
        // The question is looked up by the pager's current page; a null exam info or question list
        // sends no event.
        val qid = examState.examInfo?.questionList?.get(pagerState.currentPage)
        if (qid != null) eventChannel.onAction(QuestionEvent.Collect(qid.qId))
    }
}

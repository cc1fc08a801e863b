/*
 * Reports whether the question on the pager's current page is marked collected.
 */
package app.exam.ui

import app.exam.question.ExamViewState
import androidx.compose.foundation.pager.PagerState

class IsQuestionCollectedState(
    private val examState: ExamViewState,
    private val pagerState: PagerState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val q = examState.examInfo?.questionList?.get(pagerState.currentPage)
        // A null examInfo, question list or qId gives false.
        return q?.qId?.let { q.question.beCollected } ?: false
    }
}

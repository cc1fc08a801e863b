/*
 * Scrolls a question pager forward by one page with animation, and must run in a coroutine because
 * the scroll suspends.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import app.exam.question.ExamViewState2

class AdvanceToNextQuestion(
    private val pagerState: PagerState,
    private val examState: ExamViewState2,
) {
    suspend fun run() {
        val i = pagerState.currentPage
        // With 5 questions the bound is 4, so pages 0 to 3 advance; a null list gives -1, so
        // nothing moves.
        if (i < (examState.examInfo?.questionList?.size ?: 0) - 1) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}

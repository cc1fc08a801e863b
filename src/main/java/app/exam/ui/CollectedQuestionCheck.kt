/*
 * Returns whether the question on the pager's current page is marked collected. It looks up the
 * question id by page index, and gives false when any step of the lookup is null.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import app.exam.question.ExamViewState3

class CollectedQuestionCheck(
    private val examStateHolder: ExamViewState3,
    private val pagerState: PagerState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val questionId = examStateHolder.idInfo?.allIds?.get(pagerState.currentPage)
        return questionId?.let { examStateHolder.dataMap[it]?.beCollected } ?: false
    }
}

/*
 * Suspend action that animates the pager one page forward, taking the question count from the ids
 * in viewModel's idInfo.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class AdvanceToNextQuestion2(
    val pagerState: PagerState,
    val viewModel: ExamViewState3
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val idInfo = viewModel.idInfo
        val totalQuestions = idInfo?.getAllIds()?.size ?: 0
        // With 5 ids, page 4 stays put; a null idInfo counts as 0, so no scroll happens.
        if (pagerState.currentPage < totalQuestions - 1) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}

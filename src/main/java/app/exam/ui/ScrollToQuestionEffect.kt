/*
 * Loads the sub-questions of the parent question on the current parent page, then returns the
 * sub-question pager to its first page.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import app.exam.question.QuestionRelateState
import app.exam.question.QuestionRelateViewModel

/**
 * 加载当前大题的子题，并将子题分页滚动回第一页
 */
internal suspend fun ScrollToQuestionEffect(
    questionState: QuestionRelateState,
    pagerState: PagerState,
    listState: PagerState,
    viewModel: QuestionRelateViewModel,
) {
    // A null list or id skips the load, but the pager reset still runs.
    questionState.questionList
        ?.get(pagerState.currentPage)
        ?.id?.let {
            viewModel.loadSubQuestions(it)
        }
    listState.scrollToPage(0, 0f)
}

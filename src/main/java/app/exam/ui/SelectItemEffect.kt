/*
 * Reports to the view model, as a SwitchSubQuestion action, the id of the sub-question on the
 * current sub page.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import app.exam.question.ExamPageState
import app.exam.question.QuestionRelateState
import app.exam.question.QuestionRelateViewModel

/**
 * 用于绑定状态流 子级列表 的选中状态
 */
internal suspend fun SelectItemEffect(
    questionState: QuestionRelateState,
    pagerState: PagerState,
    viewModel: QuestionRelateViewModel,
) {
    // Nothing is sent if parentId has no map entry or the item's id is null.
    questionState.subQuestionMap[questionState.parentId]
        ?.get(pagerState.currentPage)
        ?.id
        ?.let {
            viewModel.onAction(ExamPageState.SwitchSubQuestion(it))
        }
}

package app.exam.ui

import app.exam.question.QuestionRelateViewModel
import app.exam.question.ExamPageState
import kotlinx.coroutines.delay

/**
 * 延迟 300 毫秒后开始加载题目列表
 */
internal suspend fun delayedStateUpdate(
    pageIndex: Int,
    viewModel: QuestionRelateViewModel,
) {
    // 300 ms before the load begins.
    delay(300)
    // The InitPage action with the page index triggers the list load.
    viewModel.onAction(ExamPageState.InitPage(pageIndex))
}

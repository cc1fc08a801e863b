package app.exam.question

/**
 * ## 加载题目数据
 */
internal suspend fun loadQuestionDetailContinuation(
    viewModel: QuestionEnViewModel,
) = QuestionEnViewModel.startLoadQuestionDetail(0, viewModel)

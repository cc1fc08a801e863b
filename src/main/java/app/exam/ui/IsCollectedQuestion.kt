package app.exam.ui

import app.exam.question.QuestionViewState
import d0.PagerState

/** True when the question on the current page is collected. */
class IsCollectedQuestion(
    private val examState: QuestionViewState,
    private val pagerState: PagerState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Throws if currentPage is beyond allIds; null idInfo gives false.
        val id = examState.idInfo?.allIds?.get(pagerState.currentPage)
        // An id absent from dataMap also yields false.
        val vo = id?.let { examState.dataMap[it] }
        return vo?.beCollected ?: false
    }
}

/*
 * Wraps RelateScaffold as an invokable composable object. The navigator, exam title, pager state
 * and question view model given at construction are passed unchanged on every invocation.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.exam.question.QuestionRelateViewModel
import x4.m0_2

class ExamContentRender(
    private val navigator: m0_2,
    private val examTitle: String,
    private val pagerState: PagerState,
    private val uiState: QuestionRelateViewModel
) {
    @Composable
    operator fun invoke() {
        RelateScaffold(
            navigator = navigator,
            examTitle = examTitle,
            pagerState = pagerState,
            uiState = uiState
        )
    }
}

/*
 * Renders one pager page as a question from the current section. The page index is the position
 * within subQuestionMap's entry for sectionId. If that entry or question is null, the page stays
 * empty. Otherwise, findQuestion receives an unanswered check and an auto-advance launcher.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.exam.question.QuestionRelateState
import kotlinx.coroutines.CoroutineScope

internal class QuestionPagerPage2(
    private val pagerState: PagerState,
    private val examViewModel: QuestionRelateState,
    private val scope: CoroutineScope,
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        index: Int,
    ) {
        val questionType = examViewModel.subQuestionMap[examViewModel.sectionId]
        questionType?.get(index)?.let { question ->
            findQuestion(
                questionItem = question,
                IsUnansweredCheck(examViewModel, question),
                AutoAdvanceLauncher(pagerState, scope),
            )
        }
    }
}

/*
 * Click action that submits the question id on the current pager page to eventSink when the view
 * model has id info, then navigates up.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState

class ConfirmAnswerAction(
    val pagerState: PagerState,
    val navController: NavController2,
    val viewModel: QuestionViewState,
    val eventSink: QuestionEnViewModel
) : () -> Unit {
    override fun invoke() {
        val questionId = viewModel.idInfo?.let {
            it.getAllIds()[pagerState.currentPage].toInt()
        }
        if (questionId != null) {
            eventSink.onAction(QuestionEnAction.Submit(questionId))
        }
        // Runs whether or not an answer was submitted.
        navController.navigateUp()
    }
}

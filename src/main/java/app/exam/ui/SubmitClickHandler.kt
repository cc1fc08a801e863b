/*
 * A no-argument callback that sends QuestionEvent.Submit to the given view model's onAction on
 * each call.
 */
package app.exam.ui

import app.exam.question.QuestionEnViewModel
import app.exam.question.QuestionEvent

class SubmitClickHandler(private val viewModel: QuestionEnViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onAction(QuestionEvent.Submit)
    }
}

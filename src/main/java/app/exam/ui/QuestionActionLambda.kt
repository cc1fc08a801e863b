/*
 * Invoking this object sends ExamPageState.Done to the held view model's onAction handler.
 */
package app.exam.ui

import app.exam.question.ExamPageState
import app.exam.question.QuestionRelateViewModel

class QuestionActionLambda(val viewModel: QuestionRelateViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.onAction(ExamPageState.Done)
    }
}

/*
 * Forwards each requested speed to the view model as a QuestionEnAction.SetSpeed action.
 */
package app.exam.ui

import app.exam.question.QuestionEnAction
import app.exam.question.QuestionEnViewModel

class SpeedChangeHandler(
    val speedController: QuestionEnViewModel
) : (Float) -> Unit {

    override fun invoke(speed: Float) {
        speedController.onAction(QuestionEnAction.SetSpeed(speed))
    }
}

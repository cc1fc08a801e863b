/*
 * A no-argument callback that passes ExamQuestionEvent.Back to the view model's onAction each time
 * it is invoked.
 */
package app.exam.ui

import app.exam.question.ExamQuestionEvent
import app.exam.question.ExamQuestionViewModel

class NavigateBackAction2(private val eventSink: ExamQuestionViewModel) : () -> Unit {

    override fun invoke() {
        eventSink.onAction(ExamQuestionEvent.Back)
    }
}

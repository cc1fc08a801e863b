/*
 * Turns a Float callback into a view-model action, one event per call, passing the value through
 * unchanged.
 */
package app.exam.ui

import app.exam.question.ExamQuestionViewModel
import app.exam.question.QuestionEvent

/** Dispatches [QuestionEvent.FontType] with the given value. */
class SetProgressFloat(private val eventChannel: ExamQuestionViewModel) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        eventChannel.onAction(QuestionEvent.FontType(progress))
    }
}

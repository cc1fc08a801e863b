/*
 * When run, sends a Select action carrying an item index and the total count to the question view
 * model.
 */
package app.exam.ui

import app.exam.question.QuestionViewModel
import app.exam.question.ExamPageAction

class EmitSelectionEvent(
    private val viewModel: QuestionViewModel,
    private val index: Int,
    private val total: Int,
) {
    fun run() {
        viewModel.onAction(ExamPageAction.Select(index, total))
    }
}

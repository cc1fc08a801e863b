/*
 * Callback that sends the Back page action to the question view model.
 */
package app.exam.ui

class BackNavigationAction(private val viewModel: app.exam.question.QuestionViewModel) : () -> Unit { override fun invoke() = viewModel.onAction(app.exam.question.ExamPageAction.Back) }

/*
 * Takes an Int and writes it into the view model's state as duration, keeping every other field.
 */
package app.exam.question

private class CurrentIndexUpdater(private val viewModel: ExamQuestionViewModel) : (Int) -> Unit {
    override fun invoke(duration: Int) {
        viewModel.setState(viewModel.getState().copy(duration = duration))
    }
}

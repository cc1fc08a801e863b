/*
 * Status callback that copies each new status into the view model's uiState, keeping its other
 * fields.
 */
package app.exam.question

import status.StatusHolder

/**
 * 状态更新
 */
internal class QuestionStateUpdate(private val viewModel: QuestionEnViewModel) : (StatusHolder.Status) -> Unit {
    override fun invoke(newState: StatusHolder.Status) {
        viewModel.uiState = viewModel.uiState.copy(state = newState)
    }
}

/*
 * Click callback that replaces the view model's UI state with a copy carrying the captured page.
 */
package app.job.ui

import app.job.viewmodel.JobPostDetailViewModel

class UpdatePageAction(private val state: JobPostDetailViewModel, private val page: Int) : () -> Unit {
    override fun invoke() {
        val param = state.uiState.copy(page = page)
        val stateFlow = state.mutableUiState
        stateFlow.value = param
    }
}

/*
 * Applies a keyword edit only up to 20 characters; longer input is dropped and the previous
 * keyword stays.
 */
package app.job.ui

import app.job.viewmodel.JobSearchViewModel

class SearchTextLimiter(private val viewModel: JobSearchViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.length <= 20) {
            viewModel.uiState.value = viewModel.getUiState().copy(keyword = it)
        }
    }
}

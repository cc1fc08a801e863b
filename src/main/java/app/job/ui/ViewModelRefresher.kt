package app.job.ui

import app.job.viewmodel.JobDetailViewModel

/**
 * Reloads the detail inside the view model's own launch scope.
 */
class ViewModelRefresher(private val viewModel: JobDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.launch {
            viewModel.loadDetail()
        }
    }
}

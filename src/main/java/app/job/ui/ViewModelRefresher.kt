/*
 * Reloads the post detail by calling loadDetail inside the view model's launch.
 */
package app.job.ui

import app.job.viewmodel.JobPostDetailViewModel

class ViewModelRefresher(private val viewModel: JobPostDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.launch {
            viewModel.loadDetail()
        }
    }
}

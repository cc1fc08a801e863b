package app.job.ui

import app.job.viewmodel.DeliverResumeCoroutine
import app.job.viewmodel.JobPostDetailViewModel

/**
 * Delivers the resume for the shown position unless it was already delivered.
 */
class ApplyJobAction(
    private val viewModel: JobPostDetailViewModel
) : () -> Unit {
    override fun invoke() {
        val deliver = viewModel.uiState.deliverInfo
        // Sends unless a delivery exists with state 1; a missing delivery or any other state
        // allows sending.
        if (deliver == null || deliver.state != 1) {
            // With no position loaded, nothing is sent and no message is shown.
            val info = viewModel.uiState.detail ?: return
            viewModel.launch { DeliverResumeCoroutine(info.id, viewModel).deliverResume() }
        }
    }

}

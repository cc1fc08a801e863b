package app.job.ui

import app.job.viewmodel.DeliverResumeCoroutine
import app.job.viewmodel.JobDetailViewModel
import app.base.ViewEvent
import app.screens.BaseViewModel

/**
 * Delivers the resume for the shown position unless it was already delivered;
 * asks the user to complete the resume first when there is none.
 */
private class ApplyJobAction(
    private val loginState: BaseViewModel,
    private val viewModel: JobDetailViewModel
) : () -> Unit {
    /**
     * The resume check runs first, so without a resume only the toast is shown and nothing is
     * sent.
     */
    override fun invoke() {
        if (!loginState.state.hasResume) {
            viewModel.sendEvent(ViewEvent.ShowToast("请先完善简历"))
            return
        }
        val deliver = viewModel.state.deliverInfo
        // Sends unless a delivery exists with state 1; a missing delivery or any other state
        // allows sending.
        if (deliver == null || deliver.state != 1) {
            // With no position loaded, nothing is sent and no message is shown.
            val info = viewModel.state.positionInfo ?: return
            viewModel.launchTask(DeliverResumeCoroutine(info.id, viewModel, null))
        }
    }

}

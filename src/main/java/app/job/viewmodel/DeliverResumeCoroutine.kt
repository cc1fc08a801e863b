package app.job.viewmodel

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse

class DeliverResumeCoroutine(
    private val postId: Int,
    private val viewModel: JobPostDetailViewModel
) {
    suspend fun deliverResume() {
        // The request runs on the IO dispatcher; network failures come back as an error response
        viewModel.handleResponse(ApiService.call {
            deliverResume(postId)
        }) {
            viewModel.send(ViewEvent.ShowToast("投递成功"))
            // Without a loaded position id, the success toast still shows but the follow-up state
            // load is skipped.
            val id = viewModel.jobDetail.detail?.id ?: return@handleResponse
            // Launched as a separate coroutine only after a successful delivery; it reloads the
            // delivery state.
            viewModel.launch { viewModel.isDeliveredResumeLoader(id) }
        }
    }
}

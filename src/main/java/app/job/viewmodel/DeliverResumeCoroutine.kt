package app.job.viewmodel

import app.base.handleResponse
import api.service.ApiService
import app.base.BaseViewModel
import app.base.ViewEvent

class DeliverResumeCoroutine(
    private val postId: Int,
    private val viewModel: JobPostDetailViewModel
) {
    suspend fun deliverResume() {
        // The request runs on the IO dispatcher; network failures come back as an error response
        viewModel.handleResponse(ApiService.call {
            viewModel.getService().deliverResume(postId)
        }) {
            viewModel.send(ViewEvent.ShowToast("投递成功"))
            // Without a loaded position id, the success toast still shows but the follow-up state
            // load is skipped.
            val id = viewModel.state.positionInfo?.id ?: return@handleResponse
            // Launched as a separate coroutine only after a successful delivery.
            viewModel.launch(CurriculumKindsState(id, viewModel))
        }
    }
}

package app.job.viewmodel

import app.base.handleResponse
import api.service.ApiService
import app.base.BaseViewModel

class GetCollectionStateCoroutine(
    private val postId: Int,
    private val viewModel: JobPostDetailViewModel
) {
    suspend fun getCollectionState() {
        // The request runs on the IO dispatcher; network failures come back as an error response
        viewModel.handleResponse(ApiService.call {
            viewModel.getService().getPositionCollect(postId)
        }) {
            // Copies the whole state so other fields stay unchanged; replacing the StateFlow value
            // notifies collectors.
            viewModel.stateFlow.value = viewModel.state.copy(positionCollect = it)
        }
    }
}

package app.job.viewmodel

import api.service.ApiService
import app.base.handleResponse

class GetCollectionStateCoroutine(
    private val postId: Int,
    private val viewModel: JobPostDetailViewModel
) {
    suspend fun getCollectionState() {
        // The request runs on the IO dispatcher; network failures come back as an error response
        viewModel.handleResponse(ApiService.call {
            getPositionCollect(postId)
        }) {
            // Copies the whole state so other fields stay unchanged; replacing the state value
            // notifies readers.
            viewModel.positionState.value = viewModel.jobDetail.copy(collect = it)
        }
    }
}

package app.job.viewmodel

import app.base.handleResponse
import api.service.ApiService
import app.base.BaseViewModel
import app.base.ViewEvent

class AddCollectionCoroutine(
    private val postId: Int,
    private val viewModel: JobPostDetailViewModel
) {
    suspend fun addCollection() {
        // The request runs on the IO dispatcher; network failures come back as an error response
        viewModel.handleResponse(ApiService.call {
            viewModel.getService().addCollect(postId)
        }) {
            viewModel.send(ViewEvent.ShowToast("收藏成功"))
        }
        // Runs after handleResponse returns whether the request failed or succeeded, so the
        // loading indicator is cleared in both cases.
        JobPostDetailViewModel.hideLoading(viewModel)
    }
}

package app.job.viewmodel

import api.service.BaseRepository
import app.base.BaseViewModel
import app.base.ViewEvent

class AddCollectionCoroutine(
    private val postId: Int,
    private val viewModel: JobPostDetailViewModel
) {
    suspend fun addCollection() {
        // The request runs on the IO dispatcher; network failures come back as an error response
        BaseViewModel.handleResponse(viewModel, BaseRepository.call {
            viewModel.service.addCollect(postId)
        }) {
            viewModel.send(ViewEvent.ShowToast("收藏成功"))
        }
        // Runs after handleResponse returns whether the request failed or succeeded, so the
        // loading indicator is cleared in both cases.
        JobPostDetailViewModel.hideLoading(viewModel)
    }
}

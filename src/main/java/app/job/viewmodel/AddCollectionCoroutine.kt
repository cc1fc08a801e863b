package app.job.viewmodel

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse
import app.job.viewmodel.JobPostDetailViewModel.Companion.reportJob

class AddCollectionCoroutine(
    private val postId: Int,
    private val viewModel: JobPostDetailViewModel
) {
    suspend fun addCollection() {
        // The request runs on the IO dispatcher; network failures come back as an error response
        viewModel.handleResponse(ApiService.call {
            addCollect(postId)
        }) {
            viewModel.send(ViewEvent.ShowToast("收藏成功"))
        }
        // Runs after handleResponse returns whether the request failed or succeeded, so the
        // collect state is reloaded in both cases.
        viewModel.reportJob()
    }
}

package app.job.viewmodel

import app.base.handleResponse
import app.base.BaseViewModel
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import api.service.ApiService
import api.service.RecruitmentService

class CollectionRemover(
    val collectionId: Int,
    val viewModel: JobPostDetailViewModel,
) {
    suspend fun remove() {
        val response = CollectionRemoveRequest(collectionId, viewModel).run()
        viewModel.handleResponse(response, CollectionRemovedNotifier(viewModel)::invoke)
        // Refresh whether or not the removal succeeded
        viewModel.refresh()
    }

    class CollectionRemovedNotifier(private val viewModel: JobPostDetailViewModel) {
        /**
         * The response data is ignored; only the toast is sent when handleResponse calls this.
         */
        suspend operator fun invoke(data: Any?) {
            viewModel.send(ViewEvent.ShowToast("已取消收藏"))
        }
    }

    class CollectionRemoveRequest(
        private val collectionId: Int,
        private val viewModel: JobPostDetailViewModel
    ) {
        suspend fun run(): BaseResponse<Any> {
            return ApiService.call {
                viewModel.getService().removeCollect(id = collectionId)
            }
        }
    }
}

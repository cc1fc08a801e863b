/*
 * Removes a collection entry by its id through ApiService and then calls reportJob on the view
 * model. remove sends a CollectionRemoveRequest and passes its BaseResponse to handleResponse. The
 * CollectionRemovedNotifier given there as the callback sends a toast event.
 */
package app.job.viewmodel

import app.base.ViewEvent
import app.base.handleResponse
import app.job.viewmodel.JobPostDetailViewModel.Companion.reportJob
import com.velbetia.keeper.api.bean.BaseResponse
import api.service.ApiService

class CollectionRemover(
    val collectionId: Int,
    val viewModel: JobPostDetailViewModel,
) {
    suspend fun remove() {
        val response = CollectionRemoveRequest(collectionId, viewModel).run()
        // The lambda builds a new CollectionRemovedNotifier for each call and passes it the
        // response data; handleResponse decides whether the lambda runs.
        viewModel.handleResponse(response) { CollectionRemovedNotifier(viewModel)(it) }
        // Refresh whether or not the removal succeeded
        viewModel.reportJob()
    }

    class CollectionRemovedNotifier(private val viewModel: JobPostDetailViewModel) {
        /**
         * The data argument is ignored, and the same fixed toast is sent whatever the response
         * carries.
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
                removeCollect(id = collectionId)
            }
        }
    }
}

package app.job.viewmodel

import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.job.PositionInfo
import api.service.ApiService

class RecommendJobListLoader(
    val viewModel: JobPostDetailViewModel,
    val jobId: String,
) {
    suspend fun load() {
        val response = RecommendJobRequest(viewModel, jobId).run()
        // The updater runs only through handleResponse, so the detail state changes only as that
        // helper decides; load itself never writes state.
        viewModel.handleResponse(response) { RecommendJobListUpdater(viewModel)(it) }

    }

    class RecommendJobListUpdater(val viewModel: JobPostDetailViewModel) {
        suspend operator fun invoke(jobList: List<PositionInfo>?) {
            // A null list leaves the current recommendJob untouched, while an empty list replaces it.
            jobList?.let {
                viewModel.positionState.value = viewModel.jobDetail.copy(
                    recommendJob = jobList
                )
            }
        }
    }

    class RecommendJobRequest(
        private val viewModel: JobPostDetailViewModel,
        private val jobId: String
    ) {
        suspend fun run(): BaseResponse<List<PositionInfo>> {
            // The service call runs inside ApiService.call, which turns it into a BaseResponse
            // rather than returning the raw list.
            return ApiService.call {
                getRecommendJobList(jobType = jobId)
            }
        }
    }
}

package app.job.viewmodel

import app.base.handleResponse
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import api.service.ApiService
import api.service.RecruitmentService

class RecommendJobListLoader(
    val viewModel: JobPostDetailViewModel,
    val jobId: String,
) {
    suspend fun load() {
        val response = RecommendJobRequest(viewModel, jobId).run()
        // The updater runs only through handleResponse, so the detail state changes only as that
        // helper decides; load itself never writes state.
        viewModel.handleResponse(response, RecommendJobListUpdater(viewModel)::invoke)

    }

    class RecommendJobListUpdater(val viewModel: JobPostDetailViewModel) {
        suspend operator fun invoke(jobList: List<JobDetail>?) {
            // A null list leaves the current jobList untouched, while an empty list replaces it.
            jobList?.let {
                viewModel.mutableDetailState.value = viewModel.detailState.copy(
                    jobList = jobList
                )
            }
        }
    }

    class RecommendJobRequest(
        private val viewModel: JobPostDetailViewModel,
        private val jobId: String
    ) {
        suspend fun run(): BaseResponse<List<JobDetail>> {
            // The service call runs inside ApiService.call, which turns it into a BaseResponse
            // rather than returning the raw list.
            return ApiService.call {
                viewModel.run {
                    getService()
                }.getRecommendJobList(id = jobId)
            }
        }
    }
}

package app.job.viewmodel

import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import repository.BaseRepository
import api.service.RecruitmentService

class RecommendJobListLoader(
    val viewModel: JobPostDetailViewModel,
    val jobId: String,
) {
    suspend fun load() {
        val response = RecommendJobRequest(viewModel, jobId).run()
        // The updater runs only through handleResponse, so the detail state changes only as that
        // helper decides; load itself never writes state.
        BaseViewModel.handleResponse(viewModel, response, RecommendJobListUpdater(viewModel)::invoke)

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
            // The service call runs inside BaseRepository.call, which turns it into a BaseResponse
            // rather than returning the raw list.
            return BaseRepository.call {
                viewModel.run {
                    getService<RecruitmentService>()
                }.getRecommendJobList(id = jobId)
            }
        }
    }
}

/*
 * Loads a position's detail off the main thread and, on success, publishes it through
 * positionState before fanning out follow-up work. It launches, without awaiting them, the company
 * detail, recommended jobs and delivery info loaders, and then calls reportJob. The follow-ups
 * take their IDs from jobDetail.detail after the write, not from the freshly loaded value.
 */
package app.job.viewmodel

import android.util.Log
import app.base.handleResponse
import app.job.viewmodel.JobPostDetailViewModel.Companion.reportJob
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.job.PositionInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JobPostDetailViewModel.postDetailLoader(postId: Int) {
    // Request failures become an error response instead of being thrown
    val response = withContext(Dispatchers.IO) {
        try {
            getService().getPositionDetail(postId)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<PositionInfo>(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<PositionInfo>(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
        }
    }

    // The error callback ignores both of its arguments and always returns false.
    handle(
        response = response,
        onSuccess = {
            it?.let { state ->
                positionState.value = jobDetail.copy(
                    detail = state
                )
                // The check is made on the loaded state, but the ID passed on is read from
                // jobDetail.detail, so the company load is skipped if either ID is null.
                state.companyId?.toInt()?.let { _ ->
                    jobDetail.detail?.companyId?.toInt()?.let { launch { companyDetailLoader2(it) } }
                }
                if (state.jobType != null) {
                    // The position's jobType is handed to RecommendJobListLoader as its jobId,
                    // with this view model as the owner.
                    jobDetail.detail?.jobType?.let { launch { RecommendJobListLoader(this, jobId = it).load() } }
                }
                jobDetail.detail?.let { position ->
                    val id = position.id
                    launch { isDeliveredResumeLoader(id) }
                }
                // The collect state of the position is loaded too.
                reportJob()
            }
        },
        onError = { _, _ -> false }
    )
}

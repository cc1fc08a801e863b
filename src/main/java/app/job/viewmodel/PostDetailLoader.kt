package app.job.viewmodel

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.job.PositionInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JobPostDetailViewModel.postDetailLoader(postId: Int) {
    // Request failures become an error response instead of being thrown
    val response = withContext(Dispatchers.IO) {
        // Any Throwable, including a missing host, is turned into a code -1 response for handle.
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

    handle(
        baseResponse = response,
        onSuccess = {
            it?.let { state ->
                uiState.value = uiState.value.copy(
                    positionInfo = state
                )
                // The follow-up loads read back from uiState, so positionInfo has to be stored
                // before them. They only start when the matching field is present.
                state.companyId?.toInt()?.let { _ ->
                    uiState.value.positionInfo?.companyId?.toInt()?.let { launch { companyDetailLoader2(it) } }
                }
                if (state.jobType != null) {
                    uiState.value.positionInfo?.jobType?.let { launch { RecommendJobListLoader(this, jobType = it)() } }
                }
                // Runs before the delivery check starts, so nothing here waits for the follow-up
                // loads.
                markLoaded()
                uiState.value.positionInfo?.let { position ->
                    val id = position.id
                    // Each follow-up is its own launched coroutine, so they run at the same time
                    // and can finish in any order.
                    launch { isDeliveredResumeLoader(id) }
                }
            }
        },
        onError = { _, _ -> false }
    )
}

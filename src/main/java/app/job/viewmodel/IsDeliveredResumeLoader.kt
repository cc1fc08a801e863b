package app.job.viewmodel

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.user.DeliverInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher and catches every Throwable, so a failed request always reaches
 * handleResponse as a code -1 response.
 */
internal suspend fun JobPostDetailViewModel.isDeliveredResumeLoader(jobId: Int) {
    // Request failures become an error response instead of being thrown
    val response = withContext(Dispatchers.IO) {
        try {
            getService().getDeliverInfo(jobId)
        } catch (e: UnknownHostException) {
            // A missing host gets a fixed message, and other failures carry their own message when
            // they have one.
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<DeliverInfo>(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<DeliverInfo>(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
        }
    }
    handleResponse(response) {
        // Stores the payload even when it is null, which clears any deliverInfo already in the
        // state.
        uiState.value = uiState.value.copy(deliverInfo = it)
    }
}

/*
 * Fetches resume details for the profile in CommonViewModel's state on the IO dispatcher, turns
 * any thrown error into a BaseResponse with code -1, passes the response to handleResponse, whose
 * callback stores the detail in uiState, then calls onComplete.
 */
package app.screens

import android.util.Log
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.job.ResumeDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

/**
 * Loads resume info for the current profile.
 * @param viewModelRef State source.
 * @param onComplete Completion callback.
 */
class ResumeInfoLoader(
    private val viewModelRef: CommonViewModel,
    private val onComplete: () -> Unit
) {
    /**
     * With no profile it returns at once; onComplete runs on both paths, so callers get one
     * completion per call.
     */
    suspend fun load() {
        val profile = viewModelRef.getState().profileInfo
        if (profile == null) {
            onComplete()
            return
        }
        val id = profile.id
        // Request failures are turned into an error response with code -1
        val response: BaseResponse<ResumeDetail> = withContext(Dispatchers.IO) {
            try {
                viewModelRef.getService().getResumeDetail(id)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
            }
        }
        // The callback copies the current state, so only resumeInfo is replaced and other fields
        // set in the meantime are kept.
        viewModelRef.handleResponse(response) { detail: ResumeDetail? ->
            viewModelRef.uiState.value = viewModelRef.getState().copy(resumeInfo = detail)
        }
        onComplete()
    }
}

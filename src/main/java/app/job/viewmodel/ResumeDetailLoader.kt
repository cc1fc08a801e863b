package app.job.viewmodel

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.job.ResumeDetail
import kotlinx.coroutines.Dispatchers
import jf.delay
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

internal class ResumeDetailLoader(
    private val viewModel: JobResumeDetailViewModel,
    private val resumeId: Int
) {
    /**
     * Loads one resume's detail on the IO dispatcher and passes the result to the view model's
     * handle, never throwing a request failure.
     */
    suspend operator fun invoke() {
        // Request failures are turned into an error response instead of being thrown
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().getResumeDetail(resumeId)
            } catch (e: UnknownHostException) {
                // A missing host gets a fixed network-unavailable message rather than the
                // exception text.
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse<ResumeDetail>(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                // Other failures keep the exception message, falling back to a fixed text when it
                // is null.
                BaseResponse<ResumeDetail>(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        viewModel.handle(
            response = response,
            onSuccess = { detail ->
                if (detail == null) return@handle
                // The detail is shown no sooner than 400 ms after the view model was created
                val elapsed = System.currentTimeMillis() - viewModel.startTime
                if (elapsed <= 400L) delay(400L - elapsed)
                viewModel.uiState.value = viewModel.state.copy(
                    detail = detail
                )
            },
            onError = { _, _ -> false }
        )
    }
}

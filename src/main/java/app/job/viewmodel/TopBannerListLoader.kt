package app.job.viewmodel

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopBannerListLoader(
    private val viewModel: JobViewModel
) {
    /**
     * Both requests run in one coroutine, so the resume banners are fetched only after the job
     * banners have been fetched and handled.
     */
    fun load() = viewModel.launch {
        val jobBanners = fetch { viewModel.getService().getRecruitmentTopBannerList() }
        viewModel.handleResponse(jobBanners) {
            // A null payload leaves the current job banners unchanged rather than clearing them.
            if (it != null)
                viewModel.state.value = viewModel.getState().copy(
                    jobTopBanners = it
                )
        }

        val resumeBanners = fetch { viewModel.getService().getResumeTopBannerList() }
        viewModel.handleResponse(resumeBanners) {
            if (it != null)
                viewModel.state.value = viewModel.getState().copy(
                    resumeTopBanners = it
                )
        }
    }

    // Runs the request on the IO dispatcher; failures become an error response
    private suspend fun <T> fetch(
        block: suspend () -> BaseResponse<T>
    ): BaseResponse<T> = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (ce: UnknownHostException) {
            Log.e("BaseRepository", "e: ${ce.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (t: Throwable) {
            Log.e("BaseRepository", "e: ${t.message}", t)
            // Falls back to a generic message when the throwable carries none.
            BaseResponse(code = -1, data = null, msg = t.message ?: "请求异常")
        }
    }
}

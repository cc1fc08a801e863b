/*
 * Loads details for the user's last chosen curriculum and pushes them into the view model's state.
 * The request runs on the IO dispatcher, and any thrown error is turned into a failed BaseResponse
 * with code -1. Both success and failure clear the refreshing flag, but only success sets
 * curriculumInfo.
 */
package app.exam.viewmodel

import android.util.Log
import app.session.UserSession
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurriculumDetailLoader(
    private val viewModel: FirstViewModel
) {
    /**
     * Does nothing when there is no stored profile or no last chosen curriculum.
     */
    suspend fun load() {
        UserSession.loadUserProfile()?.let { userInfo ->
            userInfo.lastChoiceCurriculum?.let {
                fetchCurriculumDetail(it.toInt())
            }
        }
    }

    private suspend fun fetchCurriculumDetail(lastExamId: Int) {
        // Errors become a response instead of propagating, so handle always runs and the
        // refreshing flag is cleared.
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().getCurriculumDetail2(lastExamId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                // The unknown-host case gets its own fixed message rather than the exception text.
                BaseResponse(-1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                val msg = "e: ${e.message}"
                Log.e("BaseRepository", msg, e)
                BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
            }
        }
        viewModel.handle(
            response,
            { detail ->
                viewModel.update { copy(isRefreshing = false, curriculumInfo = detail) }
            },
            { _, _ ->
                viewModel.update { copy(isRefreshing = false) }
                // Returned to handle from the failure branch.
                false
            }
        )
    }
}

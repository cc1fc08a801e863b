/*
 * Loads the newest issue for the user's last chosen curriculum and puts its description into the
 * view model's state. run reads the saved profile, then performs the request on the IO dispatcher
 * through LoadNewestIssueSafeCall, which never throws. It then hands the response to
 * handleResponse with LoadNewestIssueApply as the data callback.
 */
package app.exam.question

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.ew.EasyWrongInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.session.UserSession

internal class LoadNewestIssueSuspend(private val owner: StateViewModel) {

    suspend fun run() {
        // Returns without touching state when no profile is stored or no curriculum was chosen.
        val user = UserSession.loadUserProfile() ?: return
        val curriculumId = user.lastChoiceCurriculum?.toInt() ?: return
        // Only the request runs on IO; handleResponse and the state write run back in the caller's
        // context.
        val response = withContext(Dispatchers.IO) {
            LoadNewestIssueSafeCall(curriculumId, owner)()
        }
        owner.handleResponse(response) { LoadNewestIssueApply(owner)(it) }
    }

    private class LoadNewestIssueSafeCall(
        private val id: Int,
        private val owner: StateViewModel
    ) {
        // Request failures are turned into a failed response instead of being thrown
        suspend operator fun invoke(): BaseResponse<EasyWrongInfo> {
            return try {
                owner.getService().getNewestIssue(id)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
    }

    private class LoadNewestIssueApply(
        private val owner: StateViewModel
    ) {
        suspend operator fun invoke(result: EasyWrongInfo?) {
            // A null payload leaves the state unchanged.
            result?.let { easyErrInfo: EasyWrongInfo ->
                val state: QSViewState = owner.state.value
                // A new QSViewState is assigned rather than mutated, keeping the current
                // curriculumInfo and replacing only the second field with the description.
                owner.state.value = QSViewState(state.curriculumInfo, easyErrInfo.getDesc())
            }
        }

    }
}

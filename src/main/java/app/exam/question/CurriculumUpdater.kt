package app.exam.question

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import app.session.UserSession
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

/**
 * 执行
 */
private class CurriculumUpdater(
    private val curriculumId: Int,
    private val model: QuestionBankModel
) {
    /**
     * Saves the chosen curriculum on the server, then mirrors the server's returned value into the
     * local profile.
     */
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            try {
                model.getService().updateCurriculum(lastChoiceCurriculum = curriculumId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        model.handleResponse(response) {
            val old = UserSession.loadUserProfile()
            // With no stored profile, nothing is updated, but saving and the success toast still
            // run.
            old?.lastChoiceCurriculum = it?.lastChoiceCurriculum
            UserSession.saveUserProfile(old)
            model.send(ViewEvent.ShowToast("题库切换成功"))
            // Keeps the toast visible for 500 ms before the dismiss event is sent.
            delay(500)
            model.send(ViewEvent.DismissEvent)
        }
    }
}

package app.exam.question

import app.base.handleResponse
import android.util.Log
import app.session.UserSession
import app.util.AppLogger
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

/**
 * Loads the curriculum kinds and marks which curriculum matches the profile's last choice, so the
 * screen can preselect it.
 */
private class CurriculumKindsLoader(
    private val model: QuestionBankModel
) {
    suspend fun run() {
        // Any failure becomes a code -1 response, so handleResponse always receives a value and
        // run() does not throw on network errors.
        val response = withContext(Dispatchers.IO) {
            try {
                model.getService().curriculumKinds2()
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        // 这里需要结合本地的数据来判断哪些被选中了
        model.handleResponse(response) {
            if (it == null) return@handleResponse
            var index1: Int? = null
            var index2: Int? = null
            // No break on a match, so if several curricula match, the last one wins; with no match
            // both indexes stay null.
            it.forEachIndexed { index, info ->
                // 根据条件来判断
                info.curriculumList.forEachIndexed { ind2, curriculum ->
                    val ui = UserSession.loadUserProfile()
                    val condition = ui?.let {
                        curriculum.id == ui.lastChoiceCurriculum
                    } ?: false
                    if (condition) {
                        index1 = index
                        index2 = ind2
                    }
                }
            }
            AppLogger.d(model.tag, "index1 = $index1, index2 = $index2")
            // The state update waits 300 ms after the response is handled.
            delay(300)
            model.state.value = model.state.value.copy(it, index1, index2)
        }
    }
}

/*
 * Clears the current chapter's answer record on the server, then blanks every selected key held
 * locally. Network and other errors become a code -1 response carrying a message, and that
 * response goes to handleResponse along with the local reset.
 */
package app.exam.question

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import app.base.handleResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QuestionViewModel.resetChapter() {
    val response = withContext(Dispatchers.IO) {
        try {
            getService().resetChapterRecord2(uiState.chId)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
    handleResponse(response) {
        // map is used only for its side effect on each question; the list it builds is discarded.
        uiState.dataMap.map {
            it.value.selectedKey = ""
        }
        // The new timestamp makes the copied state differ from the old one, because dataMap is the
        // same mutated map.
        uiState = uiState.copy(dataMap = uiState.dataMap, timestamp = System.currentTimeMillis())
    }
}

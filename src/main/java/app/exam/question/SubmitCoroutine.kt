/*
 * Submits the current exam on the IO dispatcher and passes the response to handleResponse, with
 * onSuccess as its callback. Exceptions are caught and turned into a BaseResponse with code -1, so
 * the submit call does not throw them.
 */
package app.exam.question

import android.util.Log
import api.service.ExamApi
import api.service.QuestionApi
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

internal suspend fun ExamQuestionViewModel.submitCoroutine(onSuccess: () -> Unit) {
    // Without exam info the function returns early, so nothing is submitted and onSuccess is never
    // called.
    val examInfo = state.examInfo ?: return
    val examId = examInfo.id
    val response = withContext(Dispatchers.IO) {
        try {
            // state.en decides which of the two submit calls is used.
            val result = if (state.en) {
                getService().submitExam(examId)
            } else {
                getService().submitExam2(examId)
            }
            result
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(-1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
        }
    }
    handleResponse(response) {
        onSuccess()
    }
}

/*
 * Fetches several questions in one getQuestionsMultiple2 call, passing the ids as an array. Thrown
 * errors become code -1 responses, so callers get a response rather than an exception, and this
 * function does not switch dispatcher itself.
 */
package app.exam.question

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.ExamInfo
import java.net.UnknownHostException

private const val TAG = "BaseRepository"

internal suspend fun loadQuestionDetailRequest(
    viewModel: QuestionViewModel,
    idList: List<Int>,
): BaseResponse<List<ExamInfo.Question>?> {
    return try {
        viewModel.getService().getQuestionsMultiple2(idList.toTypedArray())
    } catch (e: UnknownHostException) {
        Log.e(TAG, "e: ${e.message}")
        BaseResponse(code = -1, data = null, msg = "当前网络不可用")
    } catch (e: Throwable) {
        Log.e(TAG, "e: ${e.message}", e)
        BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
    }
}

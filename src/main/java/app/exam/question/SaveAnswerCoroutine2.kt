/*
 * Saves one exam answer on the IO dispatcher, choosing between two service calls by state.en, then
 * updates and syncs the local question through handleResponse. Network and other errors become a
 * code -1 BaseResponse, so a failed call never throws here.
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

internal suspend fun ExamQuestionViewModel.saveAnswerCoroutine2(questionCode: Int, answer: String) {
    val examInfo = state.examInfo ?: return
    // Returns without saving when examInfo is null or no question has qId equal to questionCode;
    // the server receives that item's id, not questionCode.
    val questionItem = examInfo.questionList?.firstOrNull { it.qId == questionCode } ?: return
    val questionId = questionItem.id
    val response = withContext(Dispatchers.IO) {
        try {
            val result = if (state.en) {
                val service = getService()
                val info = findQuestion(questionCode)
                // isRight is false when findQuestion returns null, so such an answer is sent as
                // wrong.
                val isRight = answer == info?.rightKey
                getService().saveExamAnswer(questionId, isRight, answer)
            } else {
                val service = getService()
                val info = findQuestion(questionCode)
                val isRight = answer == info?.rightKey
                getService().saveExamAnswer2(questionId, isRight, answer)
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
        // The question is looked up again here, so right and selectedKey are set on the instance
        // findQuestion returns before syncQuestionAnswer receives it.
        val info = findQuestion(questionCode)
        if (info != null) {
            val isRight = answer == info.rightKey
            info.right = isRight
            info.selectedKey = answer
            ExamQuestionViewModel.syncQuestionAnswer(this, info)
        }
    }
}

/*
 * Records a chosen answer. In chapter exams the answer goes to the server first, and the local
 * question is updated only inside handleResponse's block. Other exam types update the local
 * question at once. When the answer is correct and the session's auto-removal flag is set, the
 * server is then asked to drop the question from the missed list, and that result is discarded.
 */
package app.exam.question

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import app.session.UserSession
import app.base.handleResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.exam.ui.ExamType

suspend fun QuestionViewModel.saveQuestionAnswer(qId: Int, qKey: String) {
    // If the qId is unknown, nothing is saved or sent.
    val question = getQuestion(qId) ?: return
    val correct = qKey == question.rightKey
    if (uiState.type == ExamType.Chapter) {
        val response = withContext(Dispatchers.IO) {
            try {
                getService().saveQuestionAnswer2(
                    questionId = question.id, right = qKey == question.rightKey, selectedKey = qKey
                )
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        handleResponse(response) {
            question.right = qKey == question.rightKey
            question.selectedKey = qKey
            putQuestion(question)
        }
    } else {
        question.right = qKey == question.rightKey
        question.selectedKey = qKey
        putQuestion(question)
    }
    // correct was computed before any request, so removal is attempted even when the chapter save
    // returned an error.
    if (correct && UserSession.hasRemoveAutoFlag()) {
        // 答对后按当前题的qId删除
        withContext(Dispatchers.IO) {
            try {
                getService().removeMissedQuestion2(qId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
    }
}

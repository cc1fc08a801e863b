/*
 * Records the key chosen for the question at index. It sends the question id, whether the key is
 * correct and the key itself to saveQuestionAnswer on the IO dispatcher. On success it writes
 * right and selectedKey back through putQuestion. If the key matched and
 * UserSession.hasRemoveAutoFlag() holds, it then calls removeMissedQuestion.
 */
package app.exam.question

import android.util.Log
import app.base.handleResponse
import app.session.UserSession
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "BaseRepository"

/**
 * ## 保存题目数据
 */
internal suspend fun saveQuestionAnswerJob(
    viewModel: QuestionEnViewModel,
    index: Int,
    key: String,
) {
    // When no question exists at index, it returns without any request.
    val question: QuestionInfo = viewModel.getQuestion(index) ?: return
    // A null rightKey never equals a non-null key, so that case is saved as not right.
    val rightKey: String? = question.rightKey

    // 判断下是否选择正确
    val isRight = key == rightKey
    val result: BaseResponse<Any> = withContext(Dispatchers.IO) {
        try {
            viewModel.getService().saveQuestionAnswer(
                question.id,
                key == question.rightKey,
                key,
            )
        } catch (e: UnknownHostException) {
            Log.e(TAG, "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e(TAG, "e: ${e.message}", e)
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
    viewModel.handleResponse(result) {
        question.right = key == question.rightKey
        question.selectedKey = key
        viewModel.putQuestion(question)
    }

    // 做题正确删除标签
    if (isRight && UserSession.hasRemoveAutoFlag()) {
        // This step depends only on isRight, so it runs whether or not the save succeeded.
        withContext(Dispatchers.IO) {
            try {
                viewModel.getService().removeMissedQuestion(index)
            } catch (e: UnknownHostException) {
                Log.e(TAG, "e: ${e.message}")
                // The removal result is discarded, so failures here are only logged and never
                // reach handleResponse.
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e(TAG, "e: ${e.message}", e)
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
    }
}

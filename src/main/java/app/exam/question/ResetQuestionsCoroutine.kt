/*
 * Asks the service to reset the answers for the chapter held in the view model's state, then
 * clears the correctness and selected key of every stored sub-question and publishes a new state.
 * The request runs on the IO dispatcher. Exceptions are turned into a BaseResponse with code -1
 * instead of being thrown, so handleResponse always receives a response.
 */
package app.exam.question

import app.base.handleResponse
import android.util.Log
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class ResetQuestionsCoroutine(
    private val viewModel: QuestionRelateViewModel
) {

    suspend fun invoke() {
        val response: BaseResponse<Any> = withContext(Dispatchers.IO) {
            try {
                // Uses the chId in the state at the moment of the call.
                viewModel.getService().resetChapterAnswer(viewModel.state.value.chId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                // An unknown host gets a fixed network message. Any other Throwable uses its own
                // message, or a generic one when that message is null.
                BaseResponse(-1, 0, null, "当前网络不可用")
            } catch (e: Throwable) {
                val msg = e.message ?: "请求异常"
                Log.i("BaseRepository", "e: ${e.message}", e)
                BaseResponse(-1, 0, null, msg)
            }
        }
        viewModel.handleResponse(response) {
            val map = viewModel.state.value.subQuestionMap
            // Items are reset in place; the same map is passed on to trigger a refresh
            map.map { entry ->
                entry.value.map { item ->
                    item.right = false
                    item.selectedKey = ""
                    item
                }
            }
            // The new timestamp makes this copy unequal to the old state even though the map is
            // the same instance.
            viewModel.state.value = viewModel.state.value.copy(
                subQuestionMap = map,
                timestamp = System.currentTimeMillis()
            )
        }
    }
}

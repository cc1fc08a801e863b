/*
 * Submits one sub-question answer, then records its correctness and chosen key in the stored map
 * and publishes a refreshed state. The item is looked up before the request; when none is found,
 * nothing is sent. Correctness is an exact string comparison with rightKey: "A" against "A" is
 * true, "a" against "A" is false.
 */
package app.exam.question

import app.base.handleResponse
import android.util.Log
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class SaveAnswerCoroutine3(
    private val viewModel: QuestionRelateViewModel,
    private val curriculumIndex: Int,
    private val questionIndex: Int,
    private val answer: String,
) {

    suspend fun invoke() {
        val item = viewModel.findSubQuestion(curriculumIndex, questionIndex) ?: return
        val right = answer == item.rightKey
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().saveQuestionAnswer3(questionIndex, right, answer)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(-1, 0, null, "当前网络不可用")
            } catch (e: Throwable) {
                val msg = e.message ?: "请求异常"
                Log.i("BaseRepository", "e: ${e.message}", e)
                BaseResponse(-1, 0, null, msg)
            }
        }
        viewModel.handleResponse(response) {
            // Uses the same comparison that was sent in the request.
            item.right = answer == item.rightKey
            item.selectedKey = answer
            val map = viewModel.state.value.subQuestionMap
            // Copies the result onto every entry in this curriculum's list with the same id. A
            // missing curriculum key skips this step.
            map[curriculumIndex]?.map {
                if (it.id == item.id) {
                    it.right = item.right
                    it.selectedKey = item.selectedKey
                }
            }
            // The timestamp alone distinguishes this state from the previous one, because the map
            // is the same instance.
            viewModel.state.value = viewModel.state.value.copy(
                subQuestionMap = map,
                timestamp = System.currentTimeMillis()
            )
        }

    }
}

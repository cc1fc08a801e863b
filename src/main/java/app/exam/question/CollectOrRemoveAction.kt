/*
 * Toggles a question's collected state on the server and mirrors it locally. Invoke reads the
 * cached question from the view model, calls the add or remove endpoint on the IO dispatcher, and
 * passes handleResponse a block that flips beCollected and stores the question back with
 * putQuestion.
 */
package app.exam.question

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.handleResponse
import java.net.UnknownHostException

class CollectOrRemoveAction(
    private val questionId: Int,
    private val viewModel: QuestionViewModel
){

    suspend operator fun invoke() {
        // If the view model holds no question for questionId, no request is sent and nothing
        // changes.
        val question = viewModel.getQuestion(questionId) ?: return
        // The current flag picks the call: false adds a collection, true removes it.
        if(!question.beCollected){
            val response = withContext(Dispatchers.IO) {
                // Network failures are turned into an error response instead of being rethrown
                try {
                    viewModel.getService().addCollection2(question.id)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: " + e.message)
                    // Code -1 marks a failure built locally, with a fixed message.
                    BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: " + e.message)
                    // Other errors reuse the exception message, or a fixed text when it is null.
                    BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
                }
            }
            viewModel.handleResponse(response){
                // The flag changes only inside the handler block, after the response returns, not
                // before the request.
                question.beCollected = true
                viewModel.putQuestion(question)
            }
        }else{
            val response = withContext(Dispatchers.IO) {
                try {
                    viewModel.getService().removeCollection2(question.id)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
                }
            }
            // Same as the add branch, but clears the flag.
            viewModel.handleResponse(response){
                question.beCollected = false
                viewModel.putQuestion(question)
            }
        }
    }
}

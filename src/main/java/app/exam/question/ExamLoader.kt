/*
 * Starts an exam for the curriculum held in the view model's state. The service call runs on the
 * IO dispatcher, and any thrown error becomes a code -1 response. The result then goes to the view
 * model's handle, with callbacks that either store the exam in state or send a dismiss event.
 */
package app.exam.question

import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamLoader constructor(
    private val viewModel: ExamQuestionViewModel,
    private val examType: Int
) {

    suspend operator fun invoke() {
        // The id is read once, before switching to IO, so every branch sends the same curriculum
        // id.
        val curriculumId = viewModel.state.cId
        val response = withContext(Dispatchers.IO) {
            try {
                if (viewModel.state.en) {
                    // examType 1 picks the Qzmn exam, anything else Yxwk; the en flag chooses
                    // between the two start variants.
                    if (examType == 1) viewModel.getService().startQzmnExam(curriculumId)
                    else viewModel.getService().startYxwkExam(curriculumId)
                } else {
                    if (examType == 1) viewModel.getService().startQzmnExam2(curriculumId)
                    else viewModel.getService().startYxwkExam2(curriculumId)
                }
            } catch (e: UnknownHostException) {
                // A failed host lookup is caught ahead of the general case so it gets a fixed
                // network message instead of the exception text.
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(-1, msg = "当前网络不可用")
            } catch (e: Throwable) {
                // Any other error is logged with its stack trace. Its message, or a fixed fallback
                // when the message is null, becomes the response message.
                Log.e("BaseRepository", "e: ${e.message}", e)
                BaseResponse(-1, msg = e.message ?: "请求异常")
            }
        }
        viewModel.handle(
            response = response,
            { exam -> viewModel.state = viewModel.state.copy(examInfo = exam) },
            { _, _ ->
                viewModel.send(ViewEvent.DismissEvent)
                // On error the callback dismisses the view and returns false to handle.
                false
            })
    }
}

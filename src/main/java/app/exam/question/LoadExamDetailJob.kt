/*
 * Loads one exam's detail on the IO dispatcher and stores it in the view model state. It calls
 * getExamDetail when state.en is set and getExamDetail2 otherwise, and turns any thrown error into
 * a code -1 response so that handleResponse always receives a result. When state.showError is set,
 * the question list is first cut down to the questions not answered right.
 */
package app.exam.question

import android.util.Log
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.ExamInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "BaseRepository"

/**
 * ## 加载试卷详情
 */
internal suspend fun loadExamDetailJob(
    viewModel: ExamQuestionViewModel, examId: Int,
) {
    val result: BaseResponse<out ExamInfo?> = withContext(Dispatchers.IO) {
        try {
            if (viewModel.state.en) {
                viewModel.getService().getExamDetail(examId)
            } else {
                viewModel.getService().getExamDetail2(examId)
            }
        } catch (e: UnknownHostException) {
            Log.e(TAG, "e: ${e.message}")
            // UnknownHostException is caught before Throwable, so a missing host gets the
            // network-unavailable message instead of the generic one.
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e(TAG, "e: ${e.message}", e)
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
    viewModel.handleResponse(result) { examInfo: ExamInfo? ->
        if (examInfo != null) {
            viewModel.state = viewModel.state.copy(examInfo = if (viewModel.state.showError) {
                // apply changes the received ExamInfo in place before it is copied into the new
                // state.
                examInfo.apply {
                    val list = mutableListOf<ExamInfo.Question>()
                    questionList.forEach {
                        // right is nullable, so null counts as not right; for example, flags true,
                        // false and null keep the last two questions.
                        if (it.right != true) {
                            list.add(it)
                        }
                    }
                    questionList = list
                }
            } else {
                examInfo
            })
        }
    }
}

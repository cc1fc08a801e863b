/*
 * Loads the chapter list for one chapter id and stores it in the view model's state flow. The
 * forceRefresh flag picks the service: ExamApi when true, QuestionApi when false. Either request
 * runs on the IO dispatcher, and any thrown error is turned into a code -1 response, so
 * handleResponse always receives a result.
 */
package app.exam.question

import app.base.handleResponse
import android.util.Log
import androidx.lifecycle.viewModelScope
import api.service.ExamApi
import api.service.QuestionApi
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.ChapterInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChapterListFetchContinuation(
    private val chapterId: Int,
    private val viewModel: ChapterListModel,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        // Only the refresh path also starts the detail loader.
        if (forceRefresh) {
            // The coroutine suspends here until the request or its fallback response is ready.
            val result = withContext(Dispatchers.IO) {
                try {
                    viewModel.getService<ExamApi>().getChapterList(chapterId)
                } catch (e: UnknownHostException) {
                    // An unknown host is logged and gets a fixed network-unavailable message.
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse<List<ChapterInfo>>(
                        code = -1,
                        msg = "当前网络不可用",
                        data = null
                    )
                } catch (e: Throwable) {
                    // Any other throwable becomes code -1 too, with its message or a fixed fallback.
                    BaseResponse<List<ChapterInfo>>(
                        code = -1,
                        msg = e.message ?: "请求异常",
                        data = null
                    )
                }
            }
            // Only a non-null list is written, and copy keeps the other state fields unchanged.
            viewModel.handleResponse(result) { list ->
                list?.let { viewModel.stateFlow.value = viewModel.stateFlow.value.copy(chapterInfoList = it) }
            }
            // The loader is launched, not awaited, so invoke can return before it finishes. It
            // starts only after the chapter list update above.
            viewModel.viewModelScope.launch { CurriculumDetailEnLoader(viewModel, chapterId)() }
        } else {
            val result = withContext(Dispatchers.IO) {
                try {
                    viewModel.getService<QuestionApi>().getChapterList(chapterId)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse<List<ChapterInfo>>(
                        code = -1,
                        msg = "当前网络不可用",
                        data = null
                    )
                } catch (e: Throwable) {
                    // This is the same fallback as in the refresh branch.
                    BaseResponse<List<ChapterInfo>>(
                        code = -1,
                        msg = e.message ?: "请求异常",
                        data = null
                    )
                }
            }
            viewModel.handleResponse(result) { list ->
                list?.let { viewModel.stateFlow.value = viewModel.stateFlow.value.copy(chapterInfoList = it) }
            }
        }
    }
}

package app.exam.question

import app.base.handleResponse
import android.util.Log
import androidx.lifecycle.viewModelScope
import state.CompanyDetailState
import api.service.ExamApi
import api.service.QuestionApi
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one chapter-list load for chapterId and writes the resulting items into
 * viewModel.stateFlow. forceRefresh picks which API is asked.
 */
class ChapterListFetchContinuation(
    private val chapterId: Int,
    private val viewModel: ChapterListViewModel,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        if (forceRefresh) {
            val result = withContext(Dispatchers.IO) {
                try {
                    viewModel.getService().getChapterList(chapterId)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse<List<Question>>(
                        code = -1,
                        message = "当前网络不可用",
                        data = null
                    )
                } catch (e: Throwable) {
                    // Any other throwable becomes code -1 too. The logged message is used when
                    // logError returns one, otherwise a fixed fallback.
                    BaseResponse<List<Question>>(
                        code = -1,
                        message = CompanyDetailState.logError("e: ", e.message, "BaseRepository", e)
                            ?: "请求异常",
                        data = null
                    )
                }
            }
            viewModel.handleResponse(result) { list ->
                list?.let { viewModel.stateFlow.value = viewModel.stateFlow.value.copy(items = it) }
            }
            // Starts only after handleResponse has returned, so the follow-up load never runs
            // before this list reaches the state, and it runs on viewModelScope, not inside this
            // call.
            viewModel.viewModelScope.launch { CurriculumDetailEnLoader(chapterId, viewModel)() }
        } else {
            val result = withContext(Dispatchers.IO) {
                try {
                    viewModel.getService().getChapterList(chapterId)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse<List<Question>>(
                        code = -1,
                        message = "当前网络不可用",
                        data = null
                    )
                } catch (e: Throwable) {
                    BaseResponse<List<Question>>(
                        code = -1,
                        message = CompanyDetailState.logError("e: ", e.message, "BaseRepository", e)
                            ?: "请求异常",
                        data = null
                    )
                }
            }
            viewModel.handleResponse(result) { list ->
                list?.let { viewModel.stateFlow.value = viewModel.stateFlow.value.copy(items = it) }
            }
        }
    }
}

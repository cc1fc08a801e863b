/*
 * Fetches a subject's question id list on the IO dispatcher, then points the view state at the
 * first unanswered question. Thrown failures become a code -1 response. Any non-success response
 * is shown as a toast of its message. On success with data, the state gets the id info, subject,
 * type, starting index and question id. Success with null data changes nothing.
 */
package app.exam.question

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.IdInfo
import app.base.ViewEvent
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionIdListLoader(
    private val viewModel: QuestionEnViewModel,
    private val subjectId: Int,
    private val questionIndex: Int,
) {
    suspend operator fun invoke() {
        val result: BaseResponse<IdInfo> = withContext(Dispatchers.IO) {
            // Network failures are turned into an error response instead of being thrown
            try {
                viewModel.getService().getChapterQuestionIds(subjectId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
            }
        }
        if (result.isSuccess) {
            result.data?.let {
                // Start at the first question the user has not answered yet
                val lastId = it.allIds.firstOrNull { id ->
                    !it.userAnsweredIds.contains(id)
                }
                // For example, allIds [5, 8, 9] with answered [5] gives lastId 8 and index 1. When
                // every id is answered, lastId is null and the index falls back to 0, so the list
                // restarts at its beginning.
                val lastIndex = if (lastId == null) {
                    0
                } else {
                    it.allIds.indexOf(lastId)
                }

                viewModel.setUiState(
                    viewModel.getUiState().copy(
                        type = questionIndex,
                        chId = subjectId,
                        idInfo = it,
                        lastIndex = if (lastIndex < 0) {
                            0
                        } else lastIndex,
                        currentPageQId = if (it.allIds.isEmpty()) {
                            // With an empty id list, allIds[lastIndex] would throw, so the
                            // previous question id is kept.
                            viewModel.getUiState().currentPageQId
                        } else it.allIds[lastIndex]
                    )
                )
            }
        } else {
            viewModel.send(ViewEvent.ShowToast(result.msg))
        }
    }
}

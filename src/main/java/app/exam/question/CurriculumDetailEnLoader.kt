/*
 * Fetches curriculum detail for one chapter on the IO dispatcher and stores it in the chapter list
 * model's state. Any thrown failure becomes a response with code -1, so handleResponse receives
 * success and failure through the same path.
 */
package app.exam.question

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurriculumDetailEnLoader(
    private val viewModel: ChapterListModel,
    private val chapterId: Int
) {
    suspend operator fun invoke() {
        val result: BaseResponse<CurriculumInfo> = withContext(Dispatchers.IO) {
            // Network failures are turned into an error response instead of being thrown
            try {
                viewModel.getService().getCurriculumDetail(chapterId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                // A missing host gets a fixed message, while other failures reuse the exception's
                // own text when it has one.
                BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
            }
        }
        viewModel.handleResponse(result) {
            // A null payload leaves the state untouched, and copy keeps every other field of the
            // current state.
            it?.let {
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    curriculumInfo = it
                )
            }
        }
    }
}

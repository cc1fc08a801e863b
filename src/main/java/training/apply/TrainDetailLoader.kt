/*
 * Loads the training detail for the id held in the view model's state and stores it, along with
 * the id of its first project. Network and other thrown errors are turned into a code -1 response.
 * A school info fetch is launched after the detail is handled.
 */
package training.apply

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.train.TrainInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrainDetailLoader(private val viewModel: ApplyDetailViewModel) {

    suspend operator fun invoke() {
        // With no id, nothing is requested and the school fetch is skipped as well.
        val id = viewModel.state.id ?: return
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().getTrainDetail(id)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse<TrainInfo>(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse<TrainInfo>(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
            }
        }
        // projectId becomes null when the project list is null or empty; the error callback
        // ignores both arguments and returns false.
        viewModel.handle(
            response,
            onSuccess = { detail ->
                viewModel.state = viewModel.state.copy(
                    trainInfo = detail,
                    projectId = detail?.trainingProjectList?.firstOrNull()?.id
                )
            },
            onError = { _, _ ->
                false
            }
        )
        // This runs once handle returns, whether the request succeeded or failed.
        viewModel.launch { SchoolInfoFetch(viewModel)() }
    }
}

/*
 * Requests the current school's training list and turns any thrown error into a BaseResponse with
 * code -1, so callers never see an exception.
 */
package training.apply

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.train.TrainInfo
import java.net.UnknownHostException

class RequestTrainListCoroutine(private val viewModel: SchoolDetailViewModel) {
	suspend operator fun invoke(): BaseResponse<List<TrainInfo>> {
		return try {
			// Without a selected school the id is sent as "null"
			viewModel.getService().getTrainPage(
				sId = viewModel.uiState.value.school?.id.toString()
			)
		} catch (e: UnknownHostException) {
			// This catch must precede Throwable, or this case would get the generic message.
			Log.e("BaseRepository", "e: ${e.message}")
			BaseResponse(
				code = -1,
				data = null,
				msg = "当前网络不可用"
			)
		} catch (e: Throwable) {
			// Other failures keep their message, or use fallback text if there is none.
			Log.e("BaseRepository", "e: ${e.message}", e)
			BaseResponse(
				code = -1,
				data = null,
				msg = e.message ?: "请求异常"
			)
		}
	}
}

/*
 * Fetches the newest issue for one curriculum through the service of a WeekViewModel and returns
 * the result as a BaseResponse, so callers only have to inspect the response.
 */
package app.exam.viewmodel

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.ew.EasyWrongInfo
import android.util.Log
import java.net.UnknownHostException

class WeekIssueRequest(private val viewModel: WeekViewModel,private val curriculumId: Int) {
    // A failed request is turned into an error response instead of being thrown
    suspend operator fun invoke(): BaseResponse<EasyWrongInfo> = try {
        viewModel.getService().getNewestIssue(curriculumId)
    } catch (e: UnknownHostException) {
        Log.e("BaseRepository", "e: " + e.message)
        BaseResponse(code = -1, data = null, msg = "当前网络不可用")
    } catch (e: Throwable) {
        Log.e("BaseRepository", "e: " + e.message)
        BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
    }
}

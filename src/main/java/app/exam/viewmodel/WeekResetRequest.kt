/*
 * Asks the service of a WeekViewModel to reset one curriculum's record, returning a star-projected
 * BaseResponse because callers ignore the data.
 */
package app.exam.viewmodel

import com.velbetia.keeper.api.bean.BaseResponse
import android.util.Log
import java.net.UnknownHostException

class WeekResetRequest(private val viewModel: WeekViewModel,private val curriculumId: Int) {
    // A failed request is turned into an error response instead of being thrown
    suspend operator fun invoke(): BaseResponse<*> = try {
        viewModel.getService().resetCurriculumRecord(curriculumId)
    } catch (e: UnknownHostException) {
        Log.e("BaseRepository", "e: " + e.message)
        // The explicit Any type argument is needed because a null data value gives the compiler
        // nothing to infer it from.
        BaseResponse<Any>(code = -1, data = null, msg = "当前网络不可用")
    } catch (e: Throwable) {
        Log.e("BaseRepository", "e: " + e.message)
        BaseResponse<Any>(code = -1, data = null, msg = e.message ?: "请求异常")
    }
}

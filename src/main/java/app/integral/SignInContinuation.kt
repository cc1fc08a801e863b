/*
 * Sends the sign-in request on the IO dispatcher and turns any thrown error into a code -1
 * response. On success it sends a next event, launches a SignCalendarLoader and then shows a
 * success toast, in that order.
 */
package app.integral

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.point.SignResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

suspend fun IntegralSignViewModel.signIn() {
    // The request runs on the IO dispatcher; failures become an error response
    val response: BaseResponse<SignResult> = withContext(Dispatchers.IO) {
        try {
            getService().signIn()
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
    // The returned data is unused, since only success itself triggers the follow-up steps; onError
    // ignores its two arguments and always returns false.
    handleResponse(response, onSuccess = { data ->
        send(ViewEvent.NextEvent)
        launch(SignCalendarLoader(this))
        send(ViewEvent.ShowToast("签到成功"))
    }, onError = { _, _ -> false })
}

/*
 * Calls the confirm-delivery endpoint and turns any thrown error into a code -1 response, so
 * callers always get a BaseResponse rather than an exception.
 */
package app.integral

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException

internal suspend fun PointOrderDetailViewModel.ConfirmDeliveryRequest(orderId: Int): BaseResponse<Any> {
    return try {
        getService().confirmDelivery(orderId)
    } catch (e: UnknownHostException) {
        Log.e("BaseRepository", "e: ${e.message}")
        // A failed host lookup maps to a fixed network message.
        BaseResponse(code = -1, data = null, msg = "当前网络不可用")
    } catch (e: Throwable) {
        Log.e("BaseRepository", "e: ${e.message}", e)
        BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
    }
}

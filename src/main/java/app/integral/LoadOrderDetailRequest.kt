/*
 * Fetches one point order's detail by id, and converts every thrown error into a code -1 response
 * with null data instead of propagating it.
 */
package app.integral

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.point.PointOrder
import java.net.UnknownHostException

internal suspend fun PointOrderDetailViewModel.LoadOrderDetailRequest(orderId: Int): BaseResponse<PointOrder> {
    return try {
        getService().getPointOrderDetail(orderId)
    } catch (e: UnknownHostException) {
        Log.e("BaseRepository", "e: ${e.message}")
        BaseResponse(code = -1, data = null, msg = "当前网络不可用")
    } catch (e: Throwable) {
        Log.e("BaseRepository", "e: ${e.message}", e)
        // Falls back to a fixed message when the exception carries none.
        BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
    }
}

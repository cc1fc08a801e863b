/*
 * Fetches the first page of point orders, up to 200, on the IO dispatcher and stores the list in
 * the view model's Compose state; any thrown error is logged and becomes a code -1 response
 * instead.
 */
package app.integral

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.point.PointOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

suspend fun OrderListViewModel.loadOrderList() {
    // The request runs on the IO dispatcher; failures become an error response
    val response: BaseResponse<List<PointOrder>> = withContext(Dispatchers.IO) {
        try {
            getService().getPointOrderPage(null, pageNum = 1, pageSize = 200)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
    handleResponse(response) {
        // Replacing state.value with a new instance is what lets Compose observers see the update.
        state.value = getState().copy(orderList = it)
    }
}

/*
 * Fetches one order's detail and reacts to its state. The request runs on the IO dispatcher, and
 * any thrown error becomes a BaseResponse with code -1 and a message, so handleResponse always
 * gets a response object. Inside the handleResponse callback, the order state first selects a
 * status toast. States 3 to 6 then also set paySuccess in uiState, send a second toast and, after
 * a short pause, a dismiss event.
 */
package training.apply

import android.util.Log
import app.base.ViewEvent
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

suspend fun checkOrderBlock(viewModel: CertPayViewModel, id: Int) {
    val response = withContext(Dispatchers.IO) {
        try {
            viewModel.getService().getOrderDetail(id)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(-1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            // Falls back to a fixed message when the exception has none.
            BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
        }
    }
    viewModel.handleResponse(response) { orderInfo ->

        val successText = when (orderInfo?.orderState) {
            3, 4, 5 -> "已付款"
            6 -> "已完成"
            7 -> "已关闭"
            8 -> "已过期"
            9 -> "付款失败"
            10 -> "已退款"
            11 -> "无效订单"
            else -> null
        }

        successText?.let { viewModel.send(ViewEvent.ShowToast(it)) }

        // Only states 3, 4, 5 and 6 count as paid here, so state 6 sends two toasts, while states
        // 7 to 11 send only their status toast.
        when (orderInfo?.orderState) {
            3, 4, 5, 6 -> {
                viewModel.uiState = viewModel.uiState.copy(
                    paySuccess = true
                )

                viewModel.send(ViewEvent.ShowToast(msg = "支付成功"))
                // Leaves 200 ms between sending the success toast and the dismiss event.
                delay(200)
                viewModel.send(ViewEvent.DismissEvent)
            }
        }
    }
}

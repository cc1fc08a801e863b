/*
 * Sends the order confirmation built from the fields held in uiState. A reset event goes out
 * first. The request then runs on the IO dispatcher, and thrown errors are turned into a -1
 * BaseResponse, as in the order-detail check. The handleResponse callback stores the returned
 * order info in uiState.orderInfo, and a back event is sent at the end.
 */
package training.apply

import android.util.Log
import app.base.ViewEvent
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

suspend fun confirmOrderBlock(viewModel: CertPayViewModel) {
    viewModel.send(ViewEvent.ResetEvent)

    val response = withContext(Dispatchers.IO) {
        try {
            viewModel.getService().confirmOrder(
                cId = (viewModel.uiState.certInfo?.id ?: "").toString(),
                idNumber = viewModel.uiState.idNumber,
                realName = viewModel.uiState.name,
                password = viewModel.uiState.password,
                recipientAddr = viewModel.uiState.recipientAddr,
                recipientName = viewModel.uiState.recipientName,
                recipientTel = viewModel.uiState.recipientTel,
                telephone = viewModel.uiState.phone,
                remarks = viewModel.uiState.remark,
                id = (viewModel.uiState.orderInfo?.id ?: "").toString()
            )
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(-1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
        }
    }
    // The returned orderInfo replaces the whole field, even when it is null.
    viewModel.handleResponse(response) { orderInfo ->
        viewModel.uiState = viewModel.uiState.copy(
            orderInfo = orderInfo
        )

    }
    // This line sits outside the handleResponse callback, so the back event is sent whether or not
    // that callback runs.
    viewModel.send(ViewEvent.BackEvent)

}

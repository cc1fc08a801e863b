/*
 * Asks the service on the IO dispatcher to make one address the first delivery choice, and turns
 * any thrown error into a failure response with code -1. It then passes the response to
 * handleResponse, whose success block sends ConfirmEvent through the view model.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetFirstChoiceCoroutine(
    private val viewModel: AddressViewModel,
    private val addressId: Int
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().setDeliveryAddressToFirst(addressId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(
                    code = -1,
                    data = null,
                    msg = "当前网络不可用",
                )
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}", e)
                BaseResponse(
                    code = -1,
                    data = null,
                    msg = e.message ?: "请求异常",
                )
            }
        }
        viewModel.handleResponse(response) {
            viewModel.send(ViewEvent.ConfirmEvent)
        }
    }
}

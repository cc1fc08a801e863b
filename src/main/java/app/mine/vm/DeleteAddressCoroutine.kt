/*
 * Deletes a delivery address in two forms: a function for the edit view model and a callable class
 * for the address view model. Each form runs the delete call on the IO dispatcher. An unknown-host
 * error or any other throwable becomes a code -1 response with a message, which handleResponse
 * then consumes.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

suspend fun DeleteAddressCoroutine(viewModel: AddressEditViewModel) {
    // Nothing happens when the edit state holds no address.
    val address = viewModel.state.recipientAddress ?: return
    viewModel.handleResponse(
        withContext(Dispatchers.IO) {
            try {
                viewModel.getService().deleteDeliveryAddress(address.id)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(-1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
            }
        },
        onSuccess = {
            viewModel.send(ViewEvent.ConfirmEvent)
            viewModel.send(ViewEvent.ShowToast("删除成功"))
            delay(200)
            viewModel.send(ViewEvent.DismissEvent)
        }
    )
}

/**
 * Keeps the view model and the address id, so the delete runs later as a plain call on the
 * instance.
 */
class DeleteAddressCoroutine(
    private val viewModel: AddressViewModel,
    private val addressId: Int
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().deleteDeliveryAddress(addressId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(
                    code = -1,
                    data = null,
                    msg = "当前网络不可用",
                )
            } catch (e: Throwable) {
                // Unlike the function form, this branch also logs the throwable itself.
                Log.e("BaseRepository", "e: ${e.message}", e)
                BaseResponse(
                    code = -1,
                    data = null,
                    msg = e.message ?: "请求异常",
                )
            }
        }
        // On success, only a confirm event is sent, with no toast or dismiss.
        viewModel.handleResponse(response) {
            viewModel.send(ViewEvent.ConfirmEvent)
        }
    }
}

package app.mine.vm

import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

suspend fun DeleteAddressCoroutine(viewModel: AddressEditViewModel) {
    // Without a loaded address there is nothing to delete, so nothing is sent.
    val address = viewModel.state.address ?: return
    // Confirm and toast go first; the 200 ms delay lets them show before dismiss.
    viewModel.handleResponse(
        withContext(Dispatchers.IO) {
            // Any failure becomes a code -1 response, so handleResponse always gets a result and
            // no exception escapes.
            try {
                viewModel.service.deleteAddress(address.id)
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

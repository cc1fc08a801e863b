package app.mine.vm

import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAddressCoroutine(
    private val viewModel: AddressViewModel,
    private val addressId: Int
) {
    suspend operator fun invoke() {
        // The request runs on the IO dispatcher; failures become a code -1 response instead of
        // propagating.
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.apiService.deleteAddress(addressId)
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
        // ConfirmEvent is sent only when handleResponse accepts the response.
        viewModel.handleResponse(response) {
            viewModel.send(ViewEvent.ConfirmEvent)
        }
    }
}

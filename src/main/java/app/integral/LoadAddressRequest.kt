package app.integral

import android.util.Log

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.user.RecipientAddress

import java.net.UnknownHostException

class LoadAddressRequest(
    private val viewModel: GoodsOrderViewModel
) {
    /**
     * Same error mapping as CreateOrderRequest: UnknownHostException gets a fixed network message,
     * and any other throwable gets its message or a fixed fallback, both with code -1 and null
     * data.
     */
    suspend operator fun invoke(): BaseResponse<List<RecipientAddress>> {
        return try {
            // The list is returned exactly as the service gives it.
            viewModel.getService().getDeliveryAddressList()
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
        }
    }
}

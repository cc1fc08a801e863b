package app.integral

import android.util.Log

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import com.velbetia.keeper.api.bean.user.RecipientAddress

import java.net.UnknownHostException

/**
 * A new instance is built for each order with its goods. Count, remarks and address are read from
 * view model state when invoke runs.
 */
class CreateOrderRequest(
    private val viewModel: GoodsOrderViewModel,
    private val goodsInfo: GoodsInfo
) {
    /**
     * Callers always get a BaseResponse. Any throwable from createPointOrder becomes code -1 with
     * null data.
     */
    suspend operator fun invoke(): BaseResponse<RecipientAddress> {
        return try {
            // Every recipient field reads the default address; with none, each is passed as empty text.
            viewModel.getService().createPointOrder(
                goodsCount = viewModel.getState.goodsCount,
                goodsId = goodsInfo.id,
                recipientAddressCity = viewModel.getState.defaultAddress?.recipientAddressCity.orEmpty(),
                recipientAddressCounty = viewModel.getState.defaultAddress?.recipientAddressCounty.orEmpty(),
                recipientAddressDesc = viewModel.getState.defaultAddress?.recipientAddressDesc.orEmpty(),
                recipientAddressProvince = viewModel.getState.defaultAddress?.recipientAddressProvince.orEmpty(),
                recipientName = viewModel.getState.defaultAddress?.recipientName.orEmpty(),
                recipientTelephone = viewModel.getState.defaultAddress?.recipientTelephone.orEmpty(),
                remarks = viewModel.getState.remarks,
                startPlatform = "\u5b89\u5353"
            )
        } catch (e: UnknownHostException) {
            // UnknownHostException must be caught before Throwable, because Throwable also matches
            // it and it would lose its own fixed message.
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
        } catch (e: Throwable) {
            // Every other throwable is logged under the same tag as the network case.
            Log.e("BaseRepository", "e: " + e.message)
            // The response carries the throwable's own message, or a fixed fallback text when that
            // message is null.
            BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
        }
    }
}

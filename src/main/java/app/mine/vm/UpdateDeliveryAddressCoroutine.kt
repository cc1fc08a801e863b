/*
 * Sends the current address form to the save endpoint on the IO dispatcher, and turns any thrown
 * error into a code -1 BaseResponse. It then hands the response to handleResponse. The success
 * block confirms, shows a toast, waits and dismisses, in that order.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import api.service.UserApi
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

internal suspend fun AddressEditViewModel.updateDeliveryAddress() {
    val response = withContext(Dispatchers.IO) {
        // Request failures are turned into a failed response instead of being thrown.
        try {
            // A missing form or field is sent differently per argument. City, county and
            // description become empty strings, while id, province, name and telephone are passed
            // as null.
            getService().saveDeliveryAddress(
                state.addressForm?.id,
                state.addressForm?.recipientAddressCity.orEmpty(),
                state.addressForm?.recipientAddressCounty.orEmpty(),
                state.addressForm?.recipientAddressDesc.orEmpty(),
                state.addressForm?.recipientAddressProvince,
                state.addressForm?.recipientName,
                state.addressForm?.recipientTelephone,
            )
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
    handleResponse(response) {
        send(ViewEvent.ConfirmEvent)
        // A null recipientAddress means the form held a new address, so the "added" message is
        // shown; otherwise the "modified" message is shown.
        send(ViewEvent.ShowToast(if (state.recipientAddress == null) "添加成功" else "修改成功"))
        // The 400 ms pause puts a gap between the toast and DismissEvent.
        delay(400)
        send(ViewEvent.DismissEvent)
    }
}

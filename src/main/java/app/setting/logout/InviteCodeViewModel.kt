/*
 * Sends the typed invitation code to writeInvitationCode in a coroutine. On success it sends
 * finish, toast and dismiss events in that order.
 */
package app.setting.logout

import api.service.ApiService
import app.base.handleResponse
import androidx.compose.runtime.mutableStateOf
import api.service.UserApi
import app.base.BaseViewModel
import app.base.ViewEvent

class InviteCodeViewModel : BaseViewModel() {
    val code = mutableStateOf("")

    fun submit() {
        launch {
            // The code is sent as typed, even when empty, with no check first.
            val response = ApiService.call { getService().writeInvitationCode(code.value) }
            handleResponse(
                response,
                onSuccess = {
                    send(ViewEvent.FinishEvent)
                    send(ViewEvent.ShowToast("提交成功"))
                    send(ViewEvent.DismissEvent)
                }
            )
        }
    }
}

/*
 * Extends SettingViewModel to delete the user through the API; on success it logs out and sends
 * RetryEvent.
 */
package app.setting.logout

import app.base.handleResponse
import app.base.ViewEvent
import api.service.ApiService
import app.session.UserSession

suspend fun SettingViewModel.deleteSelfCoroutine() {
    handleResponse(ApiService.call {
        getService().deleteUser()
    }) {
        UserSession.logout()
        send(ViewEvent.RetryEvent)
    }
}

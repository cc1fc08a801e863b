package app.setting.logout

import app.base.ViewEvent
import app.repository.BaseRepository
import app.session.UserSession

/**
 * Sends RetryEvent only after the deleteSelf call succeeds and the session is logged out.
 */
suspend fun SettingViewModel.deleteSelfCoroutine() {
    handleResponse(BaseRepository.call {
        service.deleteSelf()
    }) {
        UserSession.logout()
        send(ViewEvent.RetryEvent)
    }
}

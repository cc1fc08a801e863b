package app.screens

import q0.i0_2
import app.session.UserSession

/**
 * Disposal handle that detaches the callback from the session's events.
 */
class ListenerDisposable(
    private val callback: () -> Unit
) : i0_2 {

    override fun a() {
        val profileInfo = UserSession.profileInfo
        // Unregister the callback from the session's event listeners
        val events = UserSession.events
        // Removal happens only when present, so disposing twice leaves events unchanged.
        if (events.contains(callback)) {
            events.remove(callback)
        }
    }
}

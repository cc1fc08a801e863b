/*
 * Ends a Compose disposable effect by taking the given callback out of UserSession.listeners when
 * the effect leaves composition. A callback not in the list is left untouched.
 */
package app.screens

import androidx.compose.runtime.DisposableEffectResult
import app.session.UserSession

class ListenerDisposable(
    private val callback: () -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        val profileInfo = UserSession.currentProfile
        // Unregister the callback from the session's event listeners
        val events = UserSession.listeners
        if (events.contains(callback)) {
            events.remove(callback)
        }
    }
}

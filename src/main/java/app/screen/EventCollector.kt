/*
 * Routes each flow value, cast to ViewEvent, to the shared loading state, a toast or the screen's
 * onEvent handler.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.base.ViewEvent
import app.util.AppLogger
import app.util.showToast
import kotlinx.coroutines.flow.FlowCollector

// Class to easy  event resolve
// Lớp để giải quyết sự kiện dễ dàng
class EventCollector<T>(private val loading: MutableState<Boolean>,
    private val onEvent: (ViewEvent) -> Unit) : FlowCollector<T> {
    override suspend
    fun emit(value: T) {
        // A value that is not a ViewEvent makes this cast throw; ResetEvent sets loading true,
        // BackEvent clears it, and other events reach onEvent.
        when (val event = value as ViewEvent) {
            is ViewEvent.ResetEvent -> { loading.value = true }
            is ViewEvent.BackEvent -> { loading.value = false }
            is ViewEvent.ShowToast -> AppLogger.showToast(event.msg)
            else -> onEvent(event)
        }
    }
}

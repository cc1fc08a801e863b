/*
 * Shows a toast with the message of every ShowToast event it receives and ignores all other view
 * events.
 */
package app.exam

import app.base.ViewEvent
import kotlinx.coroutines.flow.FlowCollector
import app.util.AppLogger
import app.util.showToast

internal object ErrorCollector : FlowCollector<ViewEvent> {

    override suspend fun emit(value: ViewEvent) {
        if (value is ViewEvent.ShowToast) {
            AppLogger.showToast(value.msg)
        }
    }
}

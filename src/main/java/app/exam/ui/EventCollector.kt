/*
 * Collector for view events that shows a toast through AppLogger for each ViewEvent.ShowToast and
 * ignores every other event type.
 */
package app.exam.ui

import app.base.ViewEvent
import app.util.AppLogger
import app.util.showToast

object EventCollector : kotlinx.coroutines.flow.FlowCollector<ViewEvent> {
    override suspend fun emit(value: ViewEvent) {
        if (value is ViewEvent.ShowToast) {
            AppLogger.showToast(value.msg)
        }
    }
}

package app.exam.ui

import app.base.ViewEvent
import app.toast.AppLogger

/**
 * Only ShowToast events are acted on. Every other event is consumed and ignored.
 */
object EventCollector : kotlinx.coroutines.flow.FlowCollector<ViewEvent> {
    override suspend fun emit(value: ViewEvent) {
        if (value is ViewEvent.ShowToast) {
            AppLogger.toast(value.msg)
        }
    }
}

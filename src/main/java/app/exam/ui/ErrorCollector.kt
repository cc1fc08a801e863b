/*
 * Collects the view model's events and shows a toast only for ShowToast, using its message; every
 * other event is ignored.
 */
package app.exam.ui

import app.base.ViewEvent
import app.util.AppLogger
import app.util.showToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 ViewModel 发出的 ShowToast 事件显示为 Toast
 */
internal val ErrorCollector = object : FlowCollector<ViewEvent> {
    override suspend fun emit(value: ViewEvent) {
        if (value is ViewEvent.ShowToast) {
            AppLogger.showToast(value.msg)
        }
    }
}

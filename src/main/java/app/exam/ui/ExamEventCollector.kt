package app.exam.ui

import app.util.AppLogger
import app.util.showToast
import app.base.ViewEvent
import kotlinx.coroutines.flow.FlowCollector

// Shows the message of toast events sent by the view model
object ExamEventCollector : FlowCollector<ViewEvent> {
    /**
     * Every event that is not ShowToast is ignored here.
     */
    override suspend fun emit(value: ViewEvent) {
        if (value is ViewEvent.ShowToast) {
            AppLogger.showToast(value.msg)
        }
    }
}

package app.exam.ui

import androidx.compose.runtime.MutableLongState
import app.exam.question.ExamPageAction
import app.exam.question.QuestionViewModel

class ThrottledRefreshAction(
    private val startTime: Int,
    private val throttle: MutableLongState,
    private val refreshCallback: QuestionViewModel
) : () -> Unit {

    /**
     * Fires only when the current time minus startTime is at least the stored timestamp; the state
     * starts at 0, so the first call always fires.
     */
    override fun invoke() {
        // Runs only if at least startTime ms have passed since the last accepted run
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - startTime
        if (elapsed >= throttle.longValue) {
            // Scrolls back to the start, then records the current time as the new stored
            // timestamp.
            refreshCallback.onAction(ExamPageAction.ScrollToStart)

            // Update throttle state
            throttle.longValue = currentTime
        }
    }
}

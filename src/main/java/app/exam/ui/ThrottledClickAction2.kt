/*
 * A click callback that sends QuestionEnAction.Retry to the view model at most once per
 * debounceMillis window. The accepted time is stored in the shared lastClickTime state.
 */
package app.exam.ui

import androidx.compose.runtime.MutableLongState
import app.exam.question.QuestionEnAction
import app.exam.question.QuestionEnViewModel

class ThrottledClickAction2(
    private val debounceMillis: Int,
    private val lastClickTime: MutableLongState,
    private val onAction: QuestionEnViewModel
) : () -> Unit {
    override fun invoke() {
        // Example with debounceMillis 400 and a last accepted click at 1000: a click at 1399 is
        // ignored and one at 1400 runs. The initial 0 lets the first click through.
        val nowTime = System.currentTimeMillis()
        // Ignore clicks that come within debounceMillis of the last accepted one
        if (nowTime - debounceMillis >= lastClickTime.longValue) {
            onAction.onAction(QuestionEnAction.Retry)
            lastClickTime.longValue = nowTime
        }
    }
}

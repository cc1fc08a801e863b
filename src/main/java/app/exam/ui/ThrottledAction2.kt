package app.exam.ui

import androidx.compose.runtime.MutableLongState

/**
 * Runs the wrapped action at most once per debounce window, sharing the caller's timestamp state.
 */
class ThrottledAction2(
    private val debounceMillis: Int,
    private val lastClickTime: MutableLongState,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val nowTime = System.currentTimeMillis()
        // Ignore clicks that come within debounceMillis of the last accepted one
        if (nowTime - this.debounceMillis >= this.lastClickTime.longValue) {
            this.action.invoke()
            // The timestamp is set after the action, so an action that throws leaves the window
            // open.
            this.lastClickTime.longValue = nowTime
        }
    }
}

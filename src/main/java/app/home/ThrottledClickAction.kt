package app.home

import androidx.compose.runtime.MutableLongState

// Runs the action only when delayMillis have passed since the last accepted click
internal class ThrottledClickAction(
    private val delayMillis: Int,
    private val lastClickTime: MutableLongState,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Accepts a click only if at least delayMillis have passed since the last one, e.g. with
        // 400 a click at 1350 after one at 1000 is dropped. Initial state 0 lets the first click
        // through.
        if (now - delayMillis >= lastClickTime.longValue) {
            action()
            // Time is recorded after the action, so a throwing action leaves the window open.
            lastClickTime.longValue = now
        }
    }
}

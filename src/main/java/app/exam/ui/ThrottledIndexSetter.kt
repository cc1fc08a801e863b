/*
 * Throttled callback that passes a fixed index to onSelect, using a timestamp state owned by the
 * caller.
 */
package app.exam.ui

import androidx.compose.runtime.MutableLongState

class ThrottledIndexSetter(
    private val ts: MutableLongState,
    private val onSelect: (Int) -> Unit,
    private val idx: Int,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Instances sharing one ts throttle each other, and rejected taps leave ts unchanged.
        if (now - 400L >= ts.longValue) {
            onSelect.invoke(idx)
            ts.longValue = now
        }
    }
}

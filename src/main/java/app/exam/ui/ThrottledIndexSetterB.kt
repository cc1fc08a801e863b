package app.exam.ui

import androidx.compose.runtime.MutableLongState

/**
 * Same throttle as ThrottledIndexSetter, calling onSelect with idx at most once per 400 ms window.
 */
class ThrottledIndexSetterB(
    private val ts: MutableLongState,
    private val onSelect: (Int) -> Unit,
    private val idx: Int,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // ts is written after onSelect, so if onSelect throws, the timestamp stays unchanged and
        // the next tap passes.
        if (now - 400L >= ts.longValue) {
            onSelect(idx)
            ts.longValue = now
        }
    }
}

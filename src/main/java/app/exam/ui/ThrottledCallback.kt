/*
 * Forwards clickValue to the callback only if 400ms have passed since the last forwarded call. The
 * time is stored in throttleState, so instances sharing one state throttle together.
 */
package app.exam.ui

import androidx.compose.runtime.MutableLongState

class ThrottledCallback(
    private val throttleState: MutableLongState,
    private val callback: (Int) -> Unit,
    private val clickValue: Int,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // 400ms 内的重复点击不处理
        if (now - 400 >= throttleState.longValue) {
            callback(clickValue)
            throttleState.longValue = now
        }
    }
}

/*
 * Drops taps that come within 400 ms of the last accepted one, keeping that time in a Compose long
 * state.
 */
package app.screens

import androidx.compose.runtime.MutableLongState

/**
 * 防抖点击回调
 *
 * 防止按钮被频繁快速点击，400毫秒内只会触发一次
 *
 * @param lastClickTime 上次点击时间
 * @param action 实际的点击回调
 */
class DebouncedClick(
    private val lastClickTime: MutableLongState,
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // With the last accepted tap at 1000, a tap at 1300 gives 900 < 1000 and is dropped, while
        // a tap at 1400 gives 1000 >= 1000 and runs.
        if (currentTimeMillis - 400 >= lastClickTime.longValue) {
            action.invoke()
            // The time is stored only after the action returns, so an action that throws does not
            // start a new window.
            lastClickTime.longValue = currentTimeMillis
        }
    }
}

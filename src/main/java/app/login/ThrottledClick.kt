/*
 * Wraps an action so it runs at most once per 400 ms. The time of the last run is kept in a shared
 * Compose long state.
 */
package app.login

import androidx.compose.runtime.MutableLongState

class ThrottledClick(
    private val throttleState: MutableLongState,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()

        // 检查是否在400毫秒内重复点击
        if (currentTime - 400 >= throttleState.longValue) {
            action()
            throttleState.longValue = currentTime // 更新最后点击时间
        }
    }
}

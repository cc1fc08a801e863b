package app.train

import androidx.compose.runtime.MutableLongState

/**
 * 带防抖机制的通用点击事件处理器
 * 防止在短时间内多次触发相同的点击事件
 *
 * @param lastClickTime 上次点击时间的状态
 * @param onClick 实际的点击回调
 */
class DebouncedClickAction2(
    private val lastClickTime: MutableLongState,  // 上次点击时间的状态
    private val onClick: () -> Unit  // 实际的点击回调
) : () -> Unit {
    /**
     * 执行点击逻辑（带防抖）
     * 在400毫秒内重复调用不会执行onClick
     */
    override fun invoke() {
        // Wall-clock time, so a backwards clock change can block clicks until the clock catches up
        // with the stored time.
        val now = System.currentTimeMillis()
        // The boundary is inclusive: with the last click at 1000, a click at 1400 runs and one at
        // 1399 is dropped.
        if (now - 400 >= lastClickTime.longValue) {
            onClick()
            lastClickTime.longValue = now
        }
    }
}

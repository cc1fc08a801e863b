package app.train

import androidx.compose.runtime.MutableLongState

/**
 * 带时间阈值的防抖点击处理器
 *
 * @param debounceMillis 防抖时间间隔（毫秒）
 * @param lastClickTime 上次点击时间的状态
 * @param onClick 实际的点击回调
 */
class TimedDebouncedClickAction(
    private val debounceMillis: Int,      // 防抖时间间隔（毫秒）
    private val lastClickTime: MutableLongState,  // 上次点击时间状态
    private val onClick: () -> Unit              // 实际的点击回调
) : () -> Unit {

    /**
     * 执行点击逻辑（带防抖）
     * 在debounceMillis时间内重复调用不会执行onClick
     */
    override fun invoke() {
        val now = System.currentTimeMillis()

        // The boundary is inclusive, so a click exactly debounceMillis after the last one runs;
        // zero or a negative value lets every click run.
        if (now - debounceMillis >= lastClickTime.longValue) {
            onClick()
            lastClickTime.longValue = now
        }
    }
}

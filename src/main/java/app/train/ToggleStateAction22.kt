package app.train

import androidx.compose.runtime.MutableState

/**
 * 切换状态并标记布局状态的动作类
 *
 * @param expanded 可观察的展开状态
 * @param stateHolder 布局状态持有器
 */
class ToggleStateAction22(
    private val expanded: MutableState<Boolean>,
    private val stateHolder: w2.l_2
) : () -> Unit {
    /**
     * 切换状态并设置布局状态标志
     */
    override fun invoke() {
        // 切换expanded状态（true ↔ false）
        expanded.value = !expanded.value
        // 在布局状态持有器上设置标志
        stateHolder.d = true
    }
}

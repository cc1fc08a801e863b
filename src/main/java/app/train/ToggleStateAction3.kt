package app.train

import androidx.compose.runtime.MutableState

/**
 * 切换展开状态并标记需要重新布局的动作类
 *
 * @param expanded 可观察的展开状态
 * @param stateHolder 布局状态持有器
 */
class ToggleStateAction3(
    private val expanded: MutableState<Boolean>,
    private val stateHolder: w2.l_2
) : () -> Unit {
    /**
     * 切换expanded状态（true ↔ false）
     * 并在stateHolder上设置标志
     */
    override fun invoke() {
        // 切换展开状态
        expanded.value = !expanded.value
        // 在布局状态持有器上设置标志
        stateHolder.d = true
    }
}

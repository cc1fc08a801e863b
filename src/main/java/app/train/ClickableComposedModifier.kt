package app.train

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 可复合的防抖点击修饰符
 *
 * 这是一个可调用的类，用于为Composable元素添加带防抖的点击事件
 */
class ClickableComposedModifier(
    private val onClick: () -> Unit
) {
    /**
     * 应用防抖修饰符到当前Modifier
     *
     * @param modifier 当前的Modifier
     * @return 添加了防抖功能的Modifier
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // 使用 remember 在重组时保持 lastClickTime 的状态
        val lastClickTime = remember { mutableLongStateOf(0L) }

        // 返回添加了防抖点击修饰符的Modifier
        return modifier.clickable(
            enabled = true,
            onClickLabel = null,
            role = null,
            onClick = TimedDebouncedClickAction(
                debounceMillis = 400,
                lastClickTime = lastClickTime,
                onClick = onClick
            )
        )
    }
}

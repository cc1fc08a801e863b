package app.screens

import androidx.compose.runtime.Composer

/**
 * 内容包装器组件类
 *
 * 包装可关闭的覆盖层
 *
 * @param enabled 是否启用
 * @param state 状态提供者
 * @param onClick 点击回调
 * @param onDismiss 关闭回调
 * @param changed 变更标记
 */
class ContentWrapper(
    private val enabled: Boolean,
    private val state: () -> r2.f_2,
    private val onClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed in are ignored, and the stored changed value with its lowest bit set is
        // passed on instead.
        closeableOverlay(
            enabled,
            state,
            onClick,
            onDismiss,
            composer,
            p5.a_2.t(changed or 1)
        )
    }
}

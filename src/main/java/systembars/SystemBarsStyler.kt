package systembars

import androidx.compose.ui.graphics.Color

/**
 * Styler that updates the system bar colors.
 */
interface SystemBarsStyler {
    /**
     * @param color 状态栏颜色
     * @param updateViewAppearance 是否更新状态栏的图标颜色（status bar content color）
     * @param transformColorForLightContent 用于在状态栏图标浅色模式时转化状态栏的颜色
     */
    fun applyStatusBarStyle(
        color: Color,
        updateViewAppearance: Boolean,
        transformColorForLightContent: (Color) -> Color
    )
}

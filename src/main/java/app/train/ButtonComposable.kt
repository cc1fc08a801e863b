package app.train

import androidx.compose.runtime.Composable

/**
 * 按钮封装类
 *
 * 将 [SubmitButton] Composable 函数封装为类
 *
 * @param onClick 点击回调
 */
class ButtonComposable(
    private val onClick: () -> Unit
) {

    /**
     * 调用 [SubmitButton]
     */
    @Composable
    operator fun invoke() {
        // The click callback is passed on unchanged, with no debounce added here.
        SubmitButton(onClick = onClick)
    }
}

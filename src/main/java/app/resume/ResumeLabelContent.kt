/*
 * Wraps a fixed string as a composable lambda that renders it through WarningText.
 */
package app.resume

import androidx.compose.runtime.Composable

/**
 * 以 text 渲染 WarningText。
 */
internal class ResumeLabelContent(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WarningText(text)
    }
}

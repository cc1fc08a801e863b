/*
 * Captures the title, value, hint, options and change callback up front, so the ActionCard can
 * later be drawn by a plain no-argument composable call.
 */
package app.address

import androidx.compose.runtime.Composable
import h0.x0_2

/**
 * ActionCard 调用包装器
 */
class TextFieldWrapper(
    private val title: String,
    private val value: String,
    private val hint: String,
    private val options: x0_2,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ActionCard(
            title,
            value,
            hint,
            options,
            onValueChange,
        )
    }
}

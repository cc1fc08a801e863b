/*
 * Composable lambda that shows the captured text in a plain Text with default styling.
 */
package app.resume

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class TextContent(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = text)
    }
}

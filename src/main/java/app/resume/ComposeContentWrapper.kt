/*
 * Composable lambda that renders the wrapped content and adds nothing else.
 */
package app.resume

import androidx.compose.runtime.Composable

private class ComposeContentWrapper(
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content.invoke()
    }
}

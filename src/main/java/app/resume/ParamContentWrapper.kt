/*
 * Composable lambda that draws IconTitle with the mode and title captured at construction.
 */
package app.resume

import androidx.compose.runtime.Composable

private class ParamContentWrapper(
    private val mode: Int,
    private val title: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconTitle(mode, title)
    }
}

/*
 * Composable wrapper that hands its stored content lambda to ApplyButtonWrapper.
 */
package app.train

import androidx.compose.runtime.Composable

internal class ContentWrapper2(
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ApplyButtonWrapper(content)
    }
}

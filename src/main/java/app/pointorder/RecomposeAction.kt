/*
 * Draws the empty goods view when invoked inside a composition.
 */
package app.pointorder

import androidx.compose.runtime.Composable

// Empty goods view
class RecomposeAction(
    private val `$changed`: Int
) {
    @Composable
    operator fun invoke() {
        EmptyGoodsView()
    }
}

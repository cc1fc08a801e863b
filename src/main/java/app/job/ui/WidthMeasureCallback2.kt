/*
 * Layout callback that writes the node's height in window pixels into the float state it holds.
 */
package app.job.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

private class WidthMeasureCallback2(
    private val widthState: MutableFloatState
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {

        // 1. LayoutCoordinates → Rect
        val rect = coordinates.boundsInWindow()

        // 2. Rect → 高度（像素）
        val heightPx = rect.bottom - rect.top

        // boundsInWindow is clipped to the window, so a node spanning 100 to 340 px stores 240,
        // and a partly off-screen node stores only its visible height.
        widthState.floatValue = heightPx
    }
}

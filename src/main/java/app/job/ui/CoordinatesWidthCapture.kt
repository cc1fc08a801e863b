/*
 * On each call, stores the bottom edge of the layout's bounds in root coordinates, truncated to
 * Int, into the shared IntRef.
 */
package app.job.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import kotlin.jvm.internal.Ref.IntRef

class CoordinatesWidthCapture(
    private val widthHolder: IntRef
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        widthHolder.element = coordinates.boundsInRoot().bottom.toInt()
    }
}

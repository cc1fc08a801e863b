/*
 * On each layout, takes the bounds from q1.c_2.g and passes d minus b to f.
 */
package app.job.ui

import androidx.compose.ui.layout.LayoutCoordinates

private class SizeWidthReporter(private val width: q0.h1_2) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val bounds = q1.c_2.g(coordinates)
        val width = bounds.d - bounds.b
        this.width.f(width)
    }

}

/*
 * Stores bounds.d minus bounds.b, taken from q1.c_2.g(coordinates), through widthState.f.
 */
package app.job.ui

class WidthMeasureCallback(val widthState: q0.h1_2) : (v1.o_2) -> Unit {
    override fun invoke(coordinates: v1.o_2) {
        val bounds = q1.c_2.g(coordinates)
        val width = bounds.d - bounds.b
        widthState.f(width)
    }
}

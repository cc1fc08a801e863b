package app.screens

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Computes an offset whose coordinates are never positive.
 * @param xState Source of the x value.
 * @param yState Source of the y value.
 */
class OffsetLambda(
    private val xState: q0.h1_2,
    private val yState: q0.h1_2
) : Function1<Density, IntOffset> {
    /**
     * Each coordinate is kept only when negative and clamped to 0 otherwise, e.g. (-12, 5) becomes
     * (-12, 0).
     */
    override fun invoke(param: Density): IntOffset {
        val x = if (k6.c_2.e(xState.b()) < 0) k6.c_2.e(xState.b()) else 0
        val y = if (k6.c_2.e(yState.b()) < 0) k6.c_2.e(yState.b()) else 0
        return IntOffset(x, y)
    }
}

package app.screens

import androidx.compose.runtime.MutableFloatState

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Computes an offset whose coordinates are never positive.
 * @param xState Source of the x value.
 * @param yState Source of the y value.
 */
class OffsetLambda(
    private val xState: MutableFloatState,
    private val yState: MutableFloatState
) : Function1<Density, IntOffset> {
    /**
     * Each coordinate is kept only when negative and clamped to 0 otherwise, e.g. (-12, 5) becomes
     * (-12, 0).
     */
    override fun invoke(param: Density): IntOffset {
        val x = if (xState.floatValue.roundToInt() < 0) xState.floatValue.roundToInt() else 0
        val y = if (yState.floatValue.roundToInt() < 0) yState.floatValue.roundToInt() else 0
        return IntOffset(x, y)
    }
}

/*
 * Compose measure policy that hands the whole measurables list to the held measurer twice. During
 * measure, the Long from its f call sets the layout size; during placement, ConstraintLayoutBlock
 * passes the same list to its e call. Both MutableState values are read inside measure, so Compose
 * records them and reruns this measure when either changes.
 */
package app.train

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import w2.l_2
import w2.r_2

class ConstraintMeasurePolicy(val startState: MutableState<Boolean>, val measurer: r_2, val density: l_2, val endState: MutableState<Boolean>) :
    MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val readState = startState.value
        val id = measurer.f(constraints, layoutDirection, density, measurables)
        // Width comes from the high 32 bits and height from the low 32 bits. For example, (300L
        // shl 32) or 200L gives a width of 300 and a height of 200.
        val width = (id shr 32).toInt();
        val height = id.toInt();

        val readState2 = endState.value
        val block = ConstraintLayoutBlock(measurer, measurables)
        return layout(width, height, emptyMap(), block)
    }

    class ConstraintLayoutBlock(val measurer: r_2, val measurables: List<Measurable>) :
        (Placeable.PlacementScope) -> Unit {
        override fun invoke(layout: Placeable.PlacementScope) {
            measurer.e(layout, measurables)
        }
    }
}

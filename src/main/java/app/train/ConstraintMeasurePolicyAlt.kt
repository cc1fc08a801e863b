/*
 * MeasurePolicy whose measure step gives every measurable to the measurer's f call and uses the
 * returned Long as the layout size. Placement is deferred to ConstraintLayoutBlockAlt, which
 * passes the same list to the measurer's e call. Because startState and endState are read during
 * measure, a change to either state invalidates this layout and measure runs again.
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

class ConstraintMeasurePolicyAlt(val startState: MutableState<Boolean>, val measurer: r_2, val density: l_2, val endState: MutableState<Boolean>) :
    MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val readState = startState.value
        val id = measurer.f(constraints, layoutDirection, density, measurables)
        // The high half of the Long is the width and the low half is the height. For example, an
        // id of (120L shl 32) or 48L yields a 120 by 48 layout.
        val width = (id shr 32).toInt();
        val height = id.toInt();

        val readState2 = endState.value
        val block = ConstraintLayoutBlockAlt(measurer, measurables)
        return layout(width, height, emptyMap(), block)
    }

    class ConstraintLayoutBlockAlt(val measurer: r_2, val measurables: List<Measurable>) :
        (Placeable.PlacementScope) -> Unit {
        override fun invoke(layout: Placeable.PlacementScope) {
            measurer.e(layout, measurables)
        }
    }
}

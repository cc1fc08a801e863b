/*
 * Runs a constraint-based layout: measure asks the Measurer for a size from the incoming
 * constraints, then returns a layout of that size whose placement step, LayoutPlacer, asks the
 * same Measurer to place the children.
 */
package app.train

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class LayoutMeasurePolicy(
    private val widthState: MutableState<*>,
    private val contentSemantics: Measurer,
    private val measureHelper: ConstraintSetForInlineDsl,
    private val heightState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 读取状态，使其变化时触发重新测量
        widthState.value
        // The returned width and height become the layout's size; layoutDirection comes from the
        // MeasureScope.
        val size = contentSemantics.performMeasure(constraints, layoutDirection, measureHelper, measurables)
        // Read only for its side effect; the value itself is discarded.
        heightState.value
        val drawBackground = LayoutPlacer(contentSemantics, measurables)
        return layout(size.width, size.height, emptyMap(), drawBackground)
    }

    /**
     * Runs in the placement pass and must hold the Measurer that measured, since performLayout
     * places the children from that pass's results.
     */
    class LayoutPlacer(
        private val contentSemantics: Measurer,
        private val measurables: List<Measurable>
    ) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(scope: Placeable.PlacementScope) {
            with(contentSemantics) {
                scope.performLayout(measurables)
            }
        }
    }
}

/*
 * Measures and places constraint layout children by handing both steps to one Measurer. measure
 * solves the size first, then returns a LayoutPlacementLambda that places the same measurables
 * with that Measurer.
 */
package app.exam

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
        private val widthState: MutableState<Boolean>,
        private val constraintSet: Measurer,
        private val constraintContext: ConstraintSetForInlineDsl,
        private val heightState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints,
    ): MeasureResult {
        // The state values are only read so that changes trigger a new measure pass
        widthState.value
        // Solves the constraint set against the incoming constraints and layout direction;
        // placement reuses this Measurer and these measurables, so it runs after this call.
        val size = constraintSet.performMeasure(constraints, layoutDirection, constraintContext, measurables)
        heightState.value
        // The size's components are width then height, and no alignment lines are reported.
        return layout(size.component1(), size.component2(), emptyMap(), LayoutPlacementLambda(constraintSet, measurables))
    }
}

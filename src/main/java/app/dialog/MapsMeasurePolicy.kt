/*
 * Measure policy that delegates a ConstraintLayout pass to the given Measurer and ConstraintSet,
 * sizing the layout to the measured total and then placing children through the same measurer.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

public class MapsMeasurePolicy(
    private val firstState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSet,
    private val secondState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the value without using it subscribes this measure pass to the state, so any
        // change to it forces a re-measure.
        firstState.value
        val totalSize = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
        )
        // This second read, made after measuring, likewise invalidates measurement when the state
        // changes.
        secondState.value
        return layout(width = totalSize.width, height = totalSize.height) {
            with(measurer) {
                performLayout(measurables)
            }
        }
    }
}

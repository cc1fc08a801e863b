/*
 * Works as a constraint layout's measure policy: the Measurer solves the constraint set against
 * the incoming constraints and layout direction. The layout is then sized to the packed result,
 * and placement goes to an AddressLayoutBlock over the same measurables.
 */
package app.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class AddressMeasurePolicy(
    private val minIntrinsicWidth: MutableState<Boolean>,
    private val measureBlock: Measurer,
    private val intrinsicBlock: ConstraintSetForInlineDsl,
    private val heightState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading this state during measure subscribes the pass to it, so a change re-runs
        // measurement; the value itself is unused.
        minIntrinsicWidth.value
        val packed =
            measureBlock.performMeasure(
                constraints,
                layoutDirection,
                intrinsicBlock,
                measurables,
            )
        // Read for the same reason: changing this flag triggers a new layout pass.
        heightState.value
        val placementBlock = AddressLayoutBlock(measureBlock, measurables)
        return layout(
            packed.width,
            packed.height,
            emptyMap(),
            placementBlock,
        )
    }
}

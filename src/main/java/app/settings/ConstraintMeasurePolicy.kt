/*
 * Sizes a Compose layout from the result of w2.r.f, which is given the incoming constraints, the
 * layout direction, the w2.l helper and every child. It then places the children by calling w2.r.e
 * from the placement block.
 */
package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class ConstraintMeasurePolicy(private val widthState: MutableState<Unit>, private val constraintSet: w2.r, private val layoutHelper: w2.l, private val heightState: MutableState<Unit>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the states makes this measurement observe their changes
        widthState.value
        val applyToConstraintSet = constraintSet.f(constraints, layoutDirection, layoutHelper, measurables)
        heightState.value
        val height = applyToConstraintSet.height
        // The size comes from the width and height of f's result. The empty map reports no
        // alignment lines, and e runs only when the children are placed.
        return layout(applyToConstraintSet.width, height, emptyMap()) {
            constraintSet.e(this, measurables)
        }
    }
}

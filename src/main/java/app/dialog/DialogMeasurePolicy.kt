/*
 * Measures the children through measureHelper and uses the size it returns as this layout's size.
 * widthState is read before measuring and heightState after. Placement is left to measureHelper.e,
 * called inside the placement block.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class DialogMeasurePolicy(
    private val widthState: MutableState<*>,
    private val measureHelper: w2.r_2,
    private val constraintSet: w2.l_2,
    private val heightState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // State reads register this measurement for re-runs when the states change
        widthState.value
        // Constraints, layout direction, constraint set and all measurables go to the helper in
        // one call. Its result supplies both the width and the height given to layout below.
        val layoutSize = measureHelper.f(constraints, layoutDirection, constraintSet, measurables)
        heightState.value
        val height = layoutSize.height
        return layout(layoutSize.width, height) {
            measureHelper.e(this, measurables)
        }
    }
}

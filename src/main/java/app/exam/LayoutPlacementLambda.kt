/*
 * Placement block for a layout call: within the Measurer's scope it runs performLayout on the
 * measurables, using the state that Measurer holds from its measure pass.
 */
package app.exam

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class LayoutPlacementLambda(
        private val constraintSet: Measurer,
        private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(layout: Placeable.PlacementScope) {
        with(constraintSet) {
            layout.performLayout(measurables)
        }
    }
}

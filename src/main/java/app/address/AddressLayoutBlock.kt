/*
 * Acts as the placement step given to layout(): it lets the Measurer place the same measurables it
 * measured, so performMeasure must run first.
 */
package app.address

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class AddressLayoutBlock(
    private val measureBlock: Measurer,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measureBlock.performLayout(scope, measurables)
    }
}

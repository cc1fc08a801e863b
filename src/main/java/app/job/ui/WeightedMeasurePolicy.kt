/*
 * Measures and places the children of a constraint-based layout by handing both steps to a
 * ConstraintLayout Measurer. measure first has the Measurer compute the layout size from the
 * incoming constraints, the layout direction and the constraint set, then reports that size.
 * LayoutBlock later asks the same Measurer to place the same measurables.
 */
package app.job.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

/**
 * 约束布局的测量策略：由测量器计算布局尺寸并摆放子项。
 */
class WeightMeasurePolicy(
    private val boxSpacingDp: MutableState<*>,
    private val weightMeasure: Measurer,
    private val contentAlignment: ConstraintSet,
    private val maxWidthDp: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // 在测量中读取状态，使其变化时触发重新测量
        boxSpacingDp.value
        val layoutSize= weightMeasure.performMeasure(
                constraints,
                layoutDirection,
                contentAlignment,
                measurables,
            )

        // As with boxSpacingDp, the value itself is discarded, and only the read inside
        // measurement matters.
        maxWidthDp.value
        // No alignment lines are exposed, so parents cannot align this layout by baseline.
        return layout(
            width = layoutSize.width,
            height = layoutSize.height,
            alignmentLines = emptyMap(),
            placementBlock = LayoutBlock(weightMeasure, measurables)
        )
    }

    class LayoutBlock(
        private val weightMeasure: Measurer,
        private val measurables: List<Measurable>
    ):Function1<Placeable.PlacementScope,Unit>{
        /**
         * Placement relies on the sizes that performMeasure computed on this Measurer in the same
         * pass, so it must run after measure with the same measurables.
         */
        override fun invoke(scope: Placeable.PlacementScope) {
            with(weightMeasure) {
                scope.performLayout(measurables)
            }
        }
    }
}

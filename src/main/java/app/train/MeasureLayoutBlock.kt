package app.train

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

/**
 * 布局阶段的放置块
 *
 * 由 measurer 放置各子项
 *
 * @param measurer 负责放置的对象
 * @param measurables 待放置的子项列表
 */
class MeasureLayoutBlock(
    private val measurer: w2.r_2,
    private val measurables: List<Measurable>  // 待放置的子项列表
) : (Placeable.PlacementScope) -> Unit {

    /**
     * This runs in the placement phase, after measure has finished.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // It must be the same measurer that measured these measurables, because the placement
        // depends on that measure pass.
        measurer.e(scope, measurables)
    }

}

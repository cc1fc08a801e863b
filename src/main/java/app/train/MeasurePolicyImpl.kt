/*
 * Measures a layout by handing size calculation and child placement to measurer. It reads two
 * observable states around the measurement, so a change to either one makes measure run again.
 * Placement happens later, in the layout phase, through MeasureLayoutBlock, which uses the same
 * measurer and measurables.
 */
package app.train

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * 约束布局的 MeasurePolicy 实现
 *
 * 读取两个状态以便状态变化时重新测量，
 * 由 measurer 计算布局尺寸并放置子项
 */
class MeasurePolicyImpl(
    private val firstState: MutableState<*>,  // 测量前读取的状态
    private val measurer: w2.r_2,  // 负责测量与放置
    private val layoutState: w2.l_2,  // 布局状态容器
    private val secondState: MutableState<*>  // 测量后读取的状态
) : MeasurePolicy {

    /**
     * 测量布局内容
     *
     * @param measurables 待测量的子项列表
     * @param constraints 容器的尺寸约束
     * @return 测量结果
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 读取状态，使其变化时触发重新测量
        firstState.value
        // measurer works out the layout size from the incoming constraints, the layout direction,
        // the shared layoutState and every measurable.
        val layoutSize = measurer.f(constraints, layoutDirection, layoutState, measurables)

        // This state is read after measuring only so that changes to it are observed; the value
        // itself is thrown away.
        secondState.value

        // Reports exactly the size measurer returned, with no alignment lines, and defers placing
        // the children to MeasureLayoutBlock.
        return layout(
            layoutSize.width,
            layoutSize.height,
            emptyMap(),
            MeasureLayoutBlock(measurer, measurables)
        )
    }

}

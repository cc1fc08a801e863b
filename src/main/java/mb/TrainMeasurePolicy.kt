/*
 * Builds a MeasurePolicy that sizes the layout to whatever measurer.f returns and leaves the
 * placement of the children to measurer.e.
 */
package mb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import w2.l_2
import w2.r_2

/** 自定义布局：测量子项并按测量结果放置 */
@Composable
internal fun TrainMeasurePolicy(
    remeasureTrigger: MutableState<*>,
    measurer: r_2,
    constraintSet: l_2,
    contentTrigger: MutableState<*>
) = MeasurePolicy { measurables, constraints ->
    // 读取状态，使其变化时重新测量
    remeasureTrigger.value
    val layoutSize = measurer.f(constraints, layoutDirection, constraintSet, measurables)
    // Reading this state here as well makes measurement run again whenever contentTrigger changes.
    contentTrigger.value

    // No alignment lines are exported.
    layout(layoutSize.width, layoutSize.height, emptyMap()) {
        measurer.e(this, measurables)
    }
}

/*
 * Renders the filter panel for the physical-exam list. The shared MutableIntState picks the
 * filter: 0 sets suitableJob, 1 sets supportType and 2 sets areaOption. Each branch builds option
 * labels, derives the current label from viewModel.state and hands both to FilterBar. Picking an
 * option stores a copied state, collapses the panel by setting the index to -1, and calls
 * loadPhysicalExaminationList(1) only after the new filter is stored.
 */
package app.hospital

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hospital.physical.PhysicalViewModel
import app.resume.ContentSelectorItem

/**
 * 带动画效果的选项内容区域，根据当前选中的选项显示对应的内容。
 *
 * @param state 当前展开的选项，设为 -1 时收起。
 * @param viewModel 包含筛选选项列表的视图模型。
 */
@Composable
fun AnimatedVisibilityScope.AnimatedOptionSection(state: MutableIntState, viewModel: PhysicalViewModel) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = 100.dp)
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Any index outside 0..2, including the collapsed value -1, resets the index to -1, so
        // only these three branches ever show a bar.
        when (state.intValue) {
            0 -> {
                val list = listOf(
                    ContentSelectorItem("甲板岗"),
                    ContentSelectorItem("轮机岗"),
                    ContentSelectorItem("餐饮岗"),
                    ContentSelectorItem("其他")
                )
                // A null suitableJob becomes "", which equals none of the four labels.
                val type = viewModel.state.value.suitableJob ?: ""
                // The lambda before the trailing one closes the panel without changing the filter;
                // the trailing lambda receives the chosen label.
                FilterBar(list.map { it.content }, type, 2, { state.intValue = -1 }) {
                    // copy changes only suitableJob and keeps the supportType and area filters.
                    viewModel.state.value = viewModel.state.value.copy(suitableJob = it)
                    state.intValue = -1
                    // A changed filter restarts the list at page 1 rather than the current page.
                    viewModel.loadPhysicalExaminationList(1)
                }
            }

            1 -> {
                val list = listOf(
                    ContentSelectorItem("两年健康证"),
                    ContentSelectorItem("一检两证")
                )
                // supportType is stored as a code, not a label. For example, "2" maps to "一检两证",
                // and any other code, null included, yields "".
                val type = when (viewModel.state.value.supportType) {
                    "1" -> "两年健康证"
                    "2" -> "一检两证"
                    else -> ""
                }
                FilterBar(list.map { it.content }, type, 2, { state.intValue = -1 }) {
                    // This is the reverse of the mapping above, so a label outside the two known
                    // ones stores "".
                    viewModel.state.value = viewModel.state.value.copy(
                        supportType = when (it) {
                            "两年健康证" -> "1"
                            "一检两证" -> "2"
                            else -> ""
                        }
                    )
                    state.intValue = -1
                    viewModel.loadPhysicalExaminationList(1)
                }
            }

            2 -> {
                // Area options come from state, so an empty areaList gives an empty bar.
                val list = viewModel.state.value.areaList.map {
                    ContentSelectorItem(it.value)
                }
                // A null areaOption gives "", so no area label is preselected.
                val type = viewModel.state.value.areaOption?.value ?: ""
                FilterBar(list.map { it.content }, type, 3, { state.intValue = -1 }) {
                    // The chosen label is matched back to an areaList entry by value. If two
                    // entries share a value, find returns the first one. If nothing matches,
                    // areaOption becomes null.
                    viewModel.state.value = viewModel.state.value.copy(
                        areaOption = viewModel.state.value.areaList.find { item ->
                            item.value == it
                        }
                    )
                    state.intValue = -1
                    viewModel.loadPhysicalExaminationList(1)
                }
            }

            else -> state.intValue = -1
        }
        // The divider sits under every branch, including the case where areaList is empty.
        HorizontalDivider(thickness = 0.5.dp)
    }
}

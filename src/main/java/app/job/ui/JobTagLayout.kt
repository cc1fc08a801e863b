/*
 * Returns a grid item that fills leftover space with a Spacer. It walks the labels from the last
 * type-1 entry to the end and adds up pixel widths, each widened by 12dp. It subtracts that sum
 * from containerWidth, and the result becomes the Spacer's height.
 */
package app.job.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobFilterViewModel
import kotlin.math.ceil

fun JobTagLayout(
    viewModel: JobFilterViewModel,
    headerWidth: MutableFloatState,
    itemWidth: MutableFloatState,
    spacerWidth: MutableFloatState,
    containerWidth: MutableFloatState
): @Composable LazyGridItemScope.() -> Unit {
    return {
        // 从最后一个类型为 1 的标签开始统计
        val labels = viewModel.state.labels
        // labels.last throws NoSuchElementException when no label has type 1, so the list needs at
        // least one.
        val firstItemType = labels.lastIndexOf(labels.last { it.first == 1 })

        // 累加其后各类标签占用的尺寸
        var headerTotal = 0f
        var itemTotal = 0f
        var spacerCount = 0
        for (index in firstItemType until viewModel.state.labels.size) {
            // Labels whose type is not 1, 2 or 3 add nothing.
            when (viewModel.state.labels[index].first) {
                // The 12dp gap is converted with the current density, so every total is in pixels.
                1 -> headerTotal += headerWidth.floatValue +
                        with(LocalDensity.current) { 12.dp.toPx() }

                2 -> itemTotal += itemWidth.floatValue +
                        with(LocalDensity.current) { 12.dp.toPx() }

                3 -> spacerCount++
            }
        }

        // 类型为 3 的标签按两个一组计算
        val space = (spacerWidth.floatValue +
                with(LocalDensity.current) { 12.dp.toPx() }) *
                ceil(spacerCount / 2.0).toInt()
        // Example with 12dp = 36px: headerWidth 100, itemWidth 80 and spacerWidth 40, with one
        // header, two items and three spacers, gives 136 + 232 + 76 × ceil(1.5) = 520.
        val allWidth = headerTotal + itemTotal + space

        // 计算剩余空间
        val tagHeight = allWidth
        // Nothing clamps this value, so it goes negative when the summed widths exceed
        // containerWidth.
        val remainingSpace = containerWidth.floatValue - tagHeight

        // The pixel value is converted back to dp with the same density before it sizes the
        // Spacer.
        Spacer(
            modifier = Modifier.height(
                with(LocalDensity.current) { remainingSpace.toDp() }
            )
        )
    }
}

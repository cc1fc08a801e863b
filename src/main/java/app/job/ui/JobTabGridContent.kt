/*
 * Fills a lazy grid from the filter view model's labels, choosing the composable, span and content
 * type from each label's first value. It then appends one JobTagLayout cell that receives all four
 * int states. The first three states are shared between their per-label items and JobTagLayout,
 * while fourthTabContent goes only to JobTagLayout.
 */
package app.job.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import app.job.viewmodel.JobFilterViewModel

class JobTabGridContent(
    private val viewModel: JobFilterViewModel,
    private val firstTabContent: MutableIntState,
    private val secondTabContent: MutableIntState,
    private val thirdTabContent: MutableIntState,
    private val fourthTabContent: MutableIntState
) : Function1<LazyGridScope, Unit> {
    override fun invoke(
        grid: LazyGridScope
    ) {
        // The labels are read when the builder runs, so the grid reflects uiState.labels at that
        // moment.
        viewModel.uiState.labels.forEachIndexed { index, label ->
            // 为每个标签项生成一个 item
            when (label.first) {
                1 -> {
                    // The key combines the type with the list index; for example, a type-2 label
                    // at index 5 gets "2-5", so repeated types stay unique.
                    grid.item(
                        key = "${label.first}-$index",
                        span = { GridItemSpan(3) },
                        contentType = 1,
                        content = { FirstTabItem(label, firstTabContent) }
                    )
                }

                2 -> {
                    grid.item(
                        key = "${label.first}-$index",
                        span = { GridItemSpan(2) },
                        contentType = 2,
                        content = { ListItemContent(label, secondTabContent) }
                    )
                }

                3 -> {
                    grid.item(
                        key = "${label.first}-$index",
                        span = { GridItemSpan(3) },
                        contentType = 3,
                        content = { ThirdTabItem(label, viewModel, thirdTabContent) }
                    )
                }
            }
        }
        // The key "4" has no hyphen, so it cannot collide with any per-label key.
        grid.item(
            key = "4",
            span = { GridItemSpan(4) },
            contentType = 4,
            content = {
                JobTagLayout(
                    viewModel,
                    firstTabContent,
                    secondTabContent,
                    thirdTabContent,
                    fourthTabContent
                )
            }
        )
    }
}

/*
 * Chooses a scroll check by index: index 0 asks whether the list can scroll backward, any other
 * index asks whether it has reached its end.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

fun PagerStateLambda(
    index: Int,
    stateHolder: State<LazyListState>
): () -> Boolean {
    return when (index) {
        0 -> {
            { stateHolder.value.canScrollBackward }
        }
        else -> { // 最后一个可见项已是列表末项时为 true
            {
                // The state is read on each call, so the result follows the current scroll.
                val layoutInfo = stateHolder.value.layoutInfo
                // Example with 10 items: a last visible index of 9 gives 10 > 9, true. With
                // nothing visible the index defaults to 0.
                val pageCount = layoutInfo.totalItemsCount
                (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1 > pageCount - 1
            }
        }
    }
}

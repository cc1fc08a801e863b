/*
 * Splits one scroll delta between an outer list and the inner list in listStateHolder, and returns
 * the part it claims. The offset of the outer list's "navtab" item, compared with pageState,
 * decides which list scrolls, and isExpandedState records the choice. All scrolling runs in
 * launched coroutines, so it happens after invoke returns.
 */
package app.job.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollDeltaHandler(
    private val listState: LazyListState,
    private val pageState: MutableIntState,
    private val isExpandedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val offsetState: State<Int>,
    private val listStateHolder: State<LazyListState>,
    private val tabIndex: Int
) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        val layoutState = listState
        // Falls back to offset 0 when the navtab item is not visible.
        val tabLayout = layoutState.layoutInfo.visibleItemsInfo.firstOrNull {
            "navtab" == it.key
        }?.offset ?: 0
        // Captured by the launched scrolls; may be reset to 0 before they run
        var consumed = delta
        if (delta <= 0f) {
            val contentEnded = layoutState.firstVisibleItemIndex == layoutState.layoutInfo.totalItemsCount - 1
            // With pageState 100 and navtab at offset 150, the outer list takes the delta and
            // collapses. At offset 80 the tabs count as reached, and SyncScroll gets the delta.
            if (!contentEnded && tabLayout > pageState.intValue) {
                isExpandedState.value = false
                scope.launch {
                    layoutState.scrollBy(consumed)
                }
            } else {
                isExpandedState.value = true
                scope.launch {
                    SyncScroll(listState, tabIndex, pageState, listStateHolder, consumed)
                }
            }
        } else {
            if (offsetState.value == 0 && listStateHolder.value.firstVisibleItemScrollOffset == 0) {
                scope.launch {
                    layoutState.scrollBy(consumed)
                }
                // Only when the outer list sits at its very top does the result become 0, which
                // reports nothing consumed.
                if (layoutState.firstVisibleItemIndex == 0 && layoutState.firstVisibleItemScrollOffset == 0) {
                    isExpandedState.value = false
                    consumed = 0f
                }
            } else {
                scope.launch {
                    listStateHolder.value.scrollBy(consumed)
                }
            }
        }
        return consumed
    }

}

/*
 * Handles one vertical scroll delta for a lazy list containing an item keyed "navtab", and returns
 * how much of the delta it consumed. Downward or zero deltas either snap the list so the tab sits
 * tabOffsetState pixels from the top and show the tab bar, or hide the bar and reset the first
 * item's offset. Upward deltas scroll back to the top, or forward the delta to the snapshot list.
 */
package app.job.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabScrollListener(
    private val listState: LazyListState,
    private val tabOffsetState: MutableIntState,
    private val tabBarVisible: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val selectedTabState: State<Int>,
    private val listStateSnapshot: State<LazyListState>,
    private val tabIndex: Int
) : (Float) -> Float {

    override fun invoke(deltaY: Float): Float {

        val visibleItems = listState.layoutInfo.visibleItemsInfo
        val tab = visibleItems.find { it.key == "navtab" }
        // When the tab item is not visible, offset is 0.
        val offset = tab?.offset ?: 0

        var consumed = deltaY

        val changed = deltaY <= 0f

        if (changed) {
            // For example, with tabOffsetState 120 and the tab at offset 80, the tab has reached
            // the threshold, so the list animates to tabIndex at -120 and the bar shows.
            val canScrollForward = listState.firstVisibleItemIndex == listState.layoutInfo.totalItemsCount - 1 || offset <= tabOffsetState.intValue
            if (canScrollForward) {
                tabBarVisible.value = true
                coroutineScope.launch {
                    listState.animateScrollToItem(
                        index = tabIndex,
                        scrollOffset = -tabOffsetState.intValue
                    )
                }
            } else {
                tabBarVisible.value = false
                coroutineScope.launch {
                    listState.scrollToItem(listState.firstVisibleItemIndex,  0)
                }
            }
        } else {
            // This path applies only on tab 0 when the snapshot list sits at offset 0.
            if (selectedTabState.value == 0 && listStateSnapshot.value.firstVisibleItemScrollOffset == 0) {
                coroutineScope.launch {
                    listState.animateScrollToItem(0, 0)
                }
                // This check runs right after the launch, before the animation moves anything, so
                // zero is consumed only when the list was already at the top.
                if (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) {
                    tabBarVisible.value = false
                    consumed = 0f
                }
            } else {
                // Otherwise the delta goes to the snapshot list, and the full delta is reported as
                // consumed.
                coroutineScope.launch {
                    listStateSnapshot.value.scrollBy(consumed)
                }
            }
        }
        return consumed
    }


}

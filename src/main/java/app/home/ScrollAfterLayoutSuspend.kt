/*
 * Re-pins the outer list at index, then scrolls the current page's list by the drag.
 */
package app.home

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

suspend fun scrollAfterLayoutSuspend(
    listState: LazyListState,
    index: Int,
    scrollOffsetState: MutableIntState,
    currentListState: State<LazyListState>,
    offset: Float,
) {
    listState.scrollToItem(index, -scrollOffsetState.intValue)
    // scrollable's delta is positive for a downward drag, while scrollBy moves forward for
    // positive values, hence the negation.
    currentListState.value.scrollBy(-offset)
}

/*
 * Jumps the list to item index with a negated offset, so the item sits that many pixels below the
 * top.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

suspend fun pagerScrollSuspend(
    listState: LazyListState,
    index: Int,
    scrollOffsetState: MutableIntState,
) {
    listState.scrollToItem(index, -scrollOffsetState.intValue)
}

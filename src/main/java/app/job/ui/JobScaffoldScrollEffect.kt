/*
 * Restores a list's scroll position by jumping to an item at a saved offset, then reversing an
 * accumulated displacement on another scrollable.
 */
package app.job.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

suspend fun JobScaffoldScrollEffect(
    pagerState: LazyListState,
    index: Int,
    offset: IntState,
    currentPagerOffset: State<ScrollableState>,
    currentListsListsDisplacement: Ref.FloatRef
) {
    // 先定位到目标项，再回退累计的滚动位移
    pagerState.scrollToItem(index, -offset.intValue)
    // scrollBy suspends and consumes only what the scrollable allows, e.g. a displacement of 40
    // scrolls back 40 pixels unless a bound stops it first.
    currentPagerOffset.value.scrollBy(-currentListsListsDisplacement.element)
}

/*
 * Jumps a list back to its first item at zero offset.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun StartSearchEffect(pagerState: LazyListState){
    pagerState.scrollToItem(index = 0, scrollOffset = 0)
}

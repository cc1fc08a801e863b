/*
 * Scrolls the lazy list back by the top bar height and suspends until the scroll finishes.
 */
package app.home

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

suspend fun HomeOffsetScrollJob(
    coroutineScope: CoroutineScope,
    scrollState: LazyListState,
    topBarActualHeight: Float
) {
    // The height is negated, so a value of 120f scrolls 120 pixels toward the first item.
    scrollState.scrollBy(-topBarActualHeight)
}

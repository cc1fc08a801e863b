/*
 * Suspends while the lazy list scrolls back toward its start by the given top bar height in
 * pixels.
 */
package app.home

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

suspend fun HomeOffsetResetJob(
    scope: CoroutineScope,
    scrollState: LazyListState,
    topBarActualHeight: Float
) {
    // A negative amount moves content toward the first item.
    scrollState.scrollBy(-topBarActualHeight)
}

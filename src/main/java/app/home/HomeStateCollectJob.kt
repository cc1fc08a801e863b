/*
 * Scrolls whichever ScrollableState the holder currently contains back by the banner height in
 * pixels.
 */
package app.home

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

suspend fun HomeStateCollectJob(
    coroutineScope: CoroutineScope,
    scrollableState: State<ScrollableState>,
    bannerHeightPx: Float
) {
    // The holder is read when the job runs, so if the state was replaced, the newer one is
    // scrolled.
    scrollableState.value.scrollBy(-bannerHeightPx)
}

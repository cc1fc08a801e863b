/*
 * Scrolls the list opposite to the recorded offset and suspends until the scroll completes.
 */
package app.job.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

suspend fun ScrollOffsetCoroutine(lazyListState: LazyListState, scrollOffset: Ref.FloatRef) {
    val newScrollOffset = -scrollOffset.element
    lazyListState.scrollBy(newScrollOffset)
}

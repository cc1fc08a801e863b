/*
 * Animates the list by the negated offset, scrolling back over a recorded shift of offset.element
 * pixels.
 */
package app.job.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

private suspend fun JobScrollOffsetEffect(scrollState: LazyListState, offset: Ref.FloatRef) {
    scrollState.animateScrollBy(-offset.element)
}

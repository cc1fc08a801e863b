/*
 * Animates the list by the negated offset, so 25f moves it 25 pixels back toward the start.
 */
package app.home

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

/** Scrolls back by the offset */
internal suspend fun LazyListState.ScrollToEndEffect(offset: Ref.FloatRef) {
    animateScrollBy(-offset.element)
}

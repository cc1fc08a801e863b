/*
 * Animates the list by the negated offset, so 40f scrolls it 40 pixels back toward the start.
 */
package app.home

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

/** Animate scroll */
internal suspend fun LazyListState.AnimateScrollEffect(offset: Ref.FloatRef) {
    animateScrollBy(-offset.element)
}

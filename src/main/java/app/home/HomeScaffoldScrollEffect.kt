/*
 * Suspending scroll step: it jumps one lazy list to a given item with an offset read from float
 * state, then animates a second scrollable by the negated stored amount.
 */
package app.home

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class HomeScaffoldScrollEffect(
    private val scrollState: LazyListState,
    private val index: Int,
    private val scrollOffsetState: FloatState,
    private val listState: State<ScrollableState>,
    private val offsetAmount: Ref.FloatRef
) {
    suspend fun run() {
        // The value is truncated and then negated, so a state of 120.7 gives an offset of -120.
        val target = -scrollOffsetState.floatValue.toInt()
        scrollState.scrollToItem(index, target);
        listState.value.animateScrollBy(-offsetAmount.element);
    }

}

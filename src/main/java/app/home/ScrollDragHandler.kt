/*
 * Decides, for each scroll delta, which coroutine scroll action to launch and whether the floating
 * button shows, based on where the list and its nav tab stand. Every action shares the same Ref,
 * and invoke returns its value as it stands on return, which is either delta or 0.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollDragHandler(
    val listState: LazyListState,
    val scrollOffsetState: MutableIntState,
    val showFabState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val firstVisibleIndex: State<Int>,
    val listStateRef: State<LazyListState>,
    val tabIndex: Int
) : (Float) -> Float {

    override fun invoke(delta: Float): Float {
        // Offset of the nav tab item while it is visible, 0 otherwise
        val navTabOffset = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "navtab" }?.offset ?: 0
        val out = Ref.FloatRef()
        out.element = delta
        // A zero or negative delta comes here. For example, a nav tab at offset 120 against a
        // stored offset of 80 hides the button. When the nav tab is off screen its offset counts
        // as 0, so the else branch shows the button unless the stored offset is negative.
        if (delta <= 0f) {
            if (listState.firstVisibleItemIndex != listState.layoutInfo.totalItemsCount - 1 &&
                navTabOffset > scrollOffsetState.intValue
            ) {
                showFabState.value = false
                scope.launch(block = NegativeDeltaScrollAction(listState, out))
            } else {
                showFabState.value = true
                scope.launch(
                    block = NavTabScrollAction(listState, tabIndex, scrollOffsetState, listStateRef, out)
                )
            }
        } else {
            // A positive delta takes this branch only when the tracked first index is 0 and the
            // referenced list has no scroll offset.
            if (firstVisibleIndex.value == 0 &&
                listStateRef.value.firstVisibleItemScrollOffset == 0
            ) {
                scope.launch(block = PositiveDeltaScrollAction(listState, out))
                // When listState is also at its very top, the button hides and 0 is returned in
                // place of delta.
                if (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) {
                    showFabState.value = false
                    out.element = 0.0f
                }
            } else {
                scope.launch(block = ScrollOffsetAnimation(listStateRef, out))
            }
        }
        return out.element
    }
}

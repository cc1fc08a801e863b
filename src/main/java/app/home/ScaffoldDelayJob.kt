/*
 * Suspending job that jumps the list to item page, offset by the negated stored offset.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState

internal class ScaffoldDelayJob(
    private val scrollState: LazyListState,
    private val page: Int,
    private val offsetState: MutableFloatState
) {
    suspend operator fun invoke() {
        // toInt truncates before the value is negated, so 37.8 gives -37.
        val delta = -offsetState.floatValue.toInt()
        val offsetPx = delta
        scrollState.scrollToItem(page, offsetPx)
    }
}

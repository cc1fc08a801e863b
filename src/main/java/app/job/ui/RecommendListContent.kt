/*
 * Adds one lazy list item for each filtered view model entry, with keys and content types taken
 * from that filtered list. The filter runs on every invocation, so the list reflects the entries
 * at that moment. ItemContent builds each item from the list state, scope, scroll state and view
 * model.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.job.viewmodel.JobFilterViewModel
import kotlinx.coroutines.CoroutineScope

private class RecommendListContent(
    private val viewModel: JobFilterViewModel,
    private val listState: q0.i1_2,
    private val scope: CoroutineScope,
    private val scrollState: a0.w0_2
) : LazyListScope.() -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Only entries whose type flag is 1 are listed here
        val positionInfo =
            viewModel.state.items.filter { it.first == 1 }
        p1.items(
            count = positionInfo.size,
            key = RecommendKeyLookup(RecommendItemKey, positionInfo),
            contentType = PositionSelector(positionInfo),
            itemContent = ItemContent(positionInfo, listState, scope, scrollState, viewModel)
        )
    }
}

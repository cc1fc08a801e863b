/*
 * Fills a lazy list with search results. When there are no positions it adds an empty-state item.
 * It then adds one PositionItem per position, with keys and content types taken from lookups over
 * the same list. Last comes a footer that reflects the loading flag.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.job.viewmodel.JobSearchViewModel

private class PositionListContent(
    private val uiState: JobSearchViewModel,
    private val viewModel: x4.i_2
) : LazyListScope.() -> Unit {
    override fun invoke(p1: LazyListScope) {
        val uiState = uiState
        if (uiState.state.positions.isEmpty()) {
            p1.item {
                EmptyItem()
            }
        }
        val positions = uiState.state.positions
        p1.items(
            count = positions.size,
            key = PositionKeyLookup(positions, PositionItemKey),
            contentType = IndexedListItemLookup(positions, PositionContentType),
            itemContent = PositionItem(positions, viewModel)
        )
        p1.item(content = LoadingFooterItem2(uiState.state.isLoading))
    }
}

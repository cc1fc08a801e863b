/*
 * Watches a boolean State through snapshotFlow and hands each changed value to LoadMoreCollector,
 * so loading is requested when the flag turns true.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadMoreEffect(
    private val isLastPage: State<Boolean>,
    private val onLoadMore: (Int) -> Unit,
    private val pagerState: PagerState
) {
    suspend fun run() {
        snapshotFlow(StateBooleanReader(isLastPage))
            .distinctUntilChanged()
            .collect(LoadMoreCollector(onLoadMore, pagerState))
    }
}

/*
 * Collects last-page flags and prints every value. A true value asks onLoadMore for the pager page
 * that is current at that moment.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(
    private val onLoadMore: (Int) -> Unit,
    private val pagerState: PagerState
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        println("onLoadMore ===> $value")
        if (value) {
            onLoadMore(pagerState.currentPage)
        }
    }

}

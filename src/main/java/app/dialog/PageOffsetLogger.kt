/*
 * Collector that prints each PagerState it receives to standard output and keeps no state of its
 * own.
 */
package app.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalFoundationApi::class)
object PageOffsetLogger : FlowCollector<PagerState> {
    override suspend fun emit(value: PagerState) {
        println("ImageBrowserItem LaunchedEffect pageState currentPageOffset: $value.currentPageOffset")
    }
}

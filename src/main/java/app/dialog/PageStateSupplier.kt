/*
 * Wraps a PagerState as a no-argument function that returns that same instance, usable as a
 * snapshotFlow block.
 */
package app.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
class PageStateSupplier(private val pageState: PagerState): () -> PagerState {
    override fun invoke(): PagerState {
        return  pageState;
    }

}

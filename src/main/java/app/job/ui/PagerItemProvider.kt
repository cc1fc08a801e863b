/*
 * Looks up the LazyListState at the stored index on each call; an index outside items throws
 * IndexOutOfBoundsException.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState

class PagerItemProvider(private val index: Int, private val items: List<LazyListState>): Function0<LazyListState> {
    override fun invoke(): LazyListState {
        return items[index]
    }
}

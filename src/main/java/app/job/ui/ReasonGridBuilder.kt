/*
 * Fills a lazy grid with one item per reason, showing the two strings of the inner pair side by
 * side in a row and spanning as many columns as the pair's first value.
 */
package app.job.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text

class ReasonGridBuilder(
    private val reasons: List<Pair<Int, Pair<String, String>>>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Keys are list positions, so they are always unique but stay with the position rather
        // than with a reason if the list is reordered.
        reasons.forEachIndexed { index, reasonPair ->
            scope.item(
                key = index,
                span = { GridItemSpan(reasonPair.first) }
            ) {
                Row {
                    Text(text = reasonPair.second.first)
                    Text(text = reasonPair.second.second)
                }
            }
        }
    }
}

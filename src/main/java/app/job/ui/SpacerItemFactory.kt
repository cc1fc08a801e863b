/*
 * Span callback for a lazy grid that makes every item it is given take two cells.
 */
package app.job.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SpacerItemFactory : LazyGridItemSpanScope.() -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}

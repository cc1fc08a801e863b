package app.resume

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span of 1: each position chip takes one of the grid's three columns.
 */
object ResumeGridPickerItem : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        // Always one cell, whatever the item. A wider chip would need a larger span here.
        return GridItemSpan(1)
    }
}

/*
 * Span provider that gives an item exactly one grid column, whatever the grid's column count.
 */
package app.job.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

val SpacerItemProvider: LazyGridItemSpanScope.() -> GridItemSpan = {
    GridItemSpan(1)
}

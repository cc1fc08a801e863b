/*
 * Span function that gives a grid item three columns, a full row in pickerDialog's fixed
 * three-column grid.
 */
package app.resume

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object ResumeGridSpacerItem : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}

package app.pointorder

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes the item span two grid columns.
object SpacerItemFactory : Function1<LazyGridItemSpanScope, GridItemSpan> {
    /**
     * Every item given this span takes two columns, so in a two-column grid it fills a whole row.
     */
    override operator fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}

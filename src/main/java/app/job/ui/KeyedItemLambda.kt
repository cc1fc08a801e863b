/*
 * Grid span callback that spans as many columns as the entry's first Int, ignoring the string
 * pair.
 */
package app.job.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class KeyedItemLambda(val entry: Pair<Int, Pair<String, String>>) :
        Function1<LazyGridItemSpanScope, GridItemSpan> {
  override fun invoke(it: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(entry.first)
}

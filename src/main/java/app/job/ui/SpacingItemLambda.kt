/*
 * Grid span callback that gives every item a fixed span of 2, whatever the grid's line size.
 */
package app.job.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object SpacingItemLambda : Function1<LazyGridItemSpanScope, GridItemSpan> {
  override fun invoke(it: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(
      2
  )
}

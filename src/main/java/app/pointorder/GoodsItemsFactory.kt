/*
 * A lazy-grid span callback that gives each GoodsInfo a span of exactly one cell, whatever the
 * item or the grid's column count.
 */
package app.pointorder

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.velbetia.keeper.api.bean.goods.GoodsInfo

class GoodsItemsFactory : Function2<LazyGridItemSpanScope, GoodsInfo, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, info: GoodsInfo): GridItemSpan {
        return GridItemSpan(1)
    }
}

/*
 * Adapts an item-based span function to the index-based form a lazy grid span callback takes: each
 * call looks up items[index] and passes it, with the span scope, to transform.
 */
package app.pointorder

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// 按下标取出条目后计算其网格跨度
internal class IndexedItemTransform2(
    private val transform: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return transform(scope, items[index])
    }
}

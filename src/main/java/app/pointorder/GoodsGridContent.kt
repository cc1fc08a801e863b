/*
 * Fills a lazy grid with the view model's goods for the tab selected by columns, framed by
 * full-width spacers, with an empty-state row when there are no goods. Each item's key, content
 * type, span and content come from small per-item helper objects.
 */
package app.pointorder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import app.integral.IntegralSignViewModel

// Goods grid content
class GoodsGridContent(
    private val viewModel: IntegralSignViewModel,
    private val columns: Int,
    private val onItemClick: (GoodsInfo) -> Unit,
    private val navController: NavController
) : Function1<LazyGridScope, Unit> {

    /**
     * Layout order: a full-width 10dp spacer, an empty-state row only when the list is empty, the
     * goods items, then a full-width 10dp spacer.
     */
    override fun invoke(scope: LazyGridScope) {
        scope.item(span = { GridItemSpan(maxLineSpan) }) { Spacer(modifier = Modifier.height(10.dp)) }
        // Used only for the empty check; the list is fetched again below for the items.
        val list = viewModel.getGoodsByTab(columns)
        if(list.isEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) { EmptyGoodsView() }
        }
        val goodsList = viewModel.getGoodsByTab(columns)
        // An item with no id key is keyed by its position instead.
        scope.items(
            count = goodsList.size,
            key = { GoodsIdKey()(goodsList[it]) ?: it },
            contentType = { GoodsContentType()(goodsList[it]) },
            span = { GoodsItemsFactory()(this, goodsList[it]) },
            itemContent = { GoodsItemContent(goodsList, onItemClick, navController)(this, it) }
        )
        scope.item(span = { GridItemSpan(maxLineSpan) }) { Spacer(modifier = Modifier.height(10.dp)) }
    }
}

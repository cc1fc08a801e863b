/*
 * Wraps one pager page's goods grid in swipe-to-refresh, where a pull reloads that page's goods
 * list. The page number also selects the grid's tab.
 */
package app.pointorder

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import app.screen.swipeRefresh
import app.integral.IntegralSignViewModel

// Goods pager content
@Composable
fun PagerScope.GoodsPagerContent(viewModel: IntegralSignViewModel, onItemClick: (GoodsInfo) -> Unit, navigator: NavController, page: Int) {
    // Remembered per view model and page, so the lambda is rebuilt only when either changes.
    val onRefresh = remember(viewModel, page) { { viewModel.loadGoodsList(page) } }
    // isRefreshing is always false, so the indicator does not follow loading.
    swipeRefresh(isRefreshing = { false }, onRefresh = onRefresh) {
        GoodsPagerItem(viewModel, page, onItemClick, navigator)
    }
}

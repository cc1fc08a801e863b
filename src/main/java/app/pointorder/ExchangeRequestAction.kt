/*
 * Navigates to the goods order route, passing the goods held in the state at the moment of the
 * call as the "info" argument.
 */
package app.pointorder

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.goods.GoodsInfo

// Opens the goods order screen for the current goods
class ExchangeRequestAction(
    private val navController: NavController,
    private val goodsInfo: MutableState<GoodsInfo>
) : Function0<Unit> {
    override operator fun invoke() {
        val args = listOf(Pair("info", goodsInfo.value))
        // launchSingleTop keeps repeated taps from stacking a second order screen on top of the
        // first.
        val navOptions = navOptions(NavOptionsInit)
        navController.navigateToRoute(
            route = "goods_order",
            args = args,
            options = navOptions
        )
    }
}

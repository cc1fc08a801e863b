package app.pointorder

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.goods.GoodsInfo

/**
 * Opens the goods_order route, handing over this screen's goodsInfo as the "info" argument with
 * NavOptionsInit (single top).
 */
class GoodsOrderClickAction(private val navController: NavController, private val goodsInfo: GoodsInfo) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigateToRoute("goods_order", listOf("info" to goodsInfo), navOptions(NavOptionsInit))
    }
}

package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.settings.settingScreen

/**
 * 设置页面路由
 *
 * 显示设置页面
 *
 * @param navController 导航控制器
 */
class CartRoute(
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // The settings screen takes only the nav controller, so the route arguments are ignored.
        settingScreen(navController, null, composer, 8, 2)
    }
}

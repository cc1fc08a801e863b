package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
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
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The settings screen takes only the nav controller, so the route arguments are ignored.
        settingScreen(navController)
    }
}

package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.settings.UserScreen

/**
 * 用户中心路由
 *
 * 显示用户中心页面
 *
 * @param navController 导航控制器
 */
class ProfileRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The common ViewModel is resolved against this entry, so the user screen shares its state
        // through this back stack entry.
        UserScreen(navController, StateHolders.commonViewModel(entry, navController))
    }
}

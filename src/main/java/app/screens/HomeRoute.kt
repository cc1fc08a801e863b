package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.job.ui.JobListPage

/**
 * 首页路由
 *
 * 显示招聘列表页面
 *
 * @param navController 导航控制器
 */
class HomeRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Passing null here makes this the list without the delivery or collection variant
        // argument that other routes pass.
        JobListPage(navController)
    }
}

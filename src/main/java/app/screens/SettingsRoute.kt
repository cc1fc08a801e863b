package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.job.ui.JobSearchPage

/**
 * 职位查询路由
 *
 * 显示职位查询页面
 *
 * @param navController 导航控制器
 */
class SettingsRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // No arguments are read, so the job search page always opens in the same initial state.
        JobSearchPage(navController)
    }
}

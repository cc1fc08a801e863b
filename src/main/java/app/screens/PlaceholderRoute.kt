package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.job.ui.ResumeDetail

/**
 * 简历详情路由
 *
 * @param navController 导航控制器
 */
class PlaceholderRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This route reads no navigation arguments, so every entry to this destination opens the
        // same résumé detail page.
        ResumeDetail(navController)
    }
}

package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.exam.ChapterListPage

/**
 * 章节列表路由
 *
 * 显示章节列表页面
 *
 * @param navController 导航控制器
 */
class NotificationRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The chapter list takes no route arguments, so every navigation to it looks the same.
        ChapterListPage(navController)
    }
}

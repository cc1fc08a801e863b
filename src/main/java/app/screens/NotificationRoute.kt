package app.screens

import androidx.compose.runtime.Composer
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
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // The chapter list takes no route arguments, so every navigation to it looks the same.
        ChapterListPage(navController, null, composer, 8, 2)
    }
}

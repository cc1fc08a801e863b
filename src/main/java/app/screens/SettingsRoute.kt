package app.screens

import androidx.compose.runtime.Composer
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
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // No arguments are read, so the job search page always opens in the same initial state.
        JobSearchPage(navController, null, composer, 8, 2)
    }
}

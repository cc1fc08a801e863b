package app.screens

import androidx.compose.runtime.Composer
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
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // Passing null here makes this the list without the delivery or collection variant
        // argument that other routes pass.
        JobListPage(navController, null, null, composer, 8, 6)
    }
}

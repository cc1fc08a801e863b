package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.job.ui.ResumeDetail

/**
 * 简历详情路由
 *
 * @param navController 导航控制器
 */
class PlaceholderRoute(
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // This route reads no navigation arguments, so every entry to this destination opens the
        // same résumé detail page.
        ResumeDetail(navController, null, composer, 8, 2)
    }
}

package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.job.ui.JobListPage

/**
 * 收藏招聘列表路由
 *
 * 显示招聘列表页面，参数为"job_list_collection"
 *
 * @param navController 导航控制器
 */
class JobListCollectionRoute(
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // The "job_list_collection" argument selects the collection list and uses the same flags
        // as the delivery route.
        JobListPage(navController, "job_list_collection", null, composer, 56, 4)
    }
}

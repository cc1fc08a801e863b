package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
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
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The "job_list_collection" argument selects the collection list and uses the same flags
        // as the delivery route.
        JobListPage(navController, "job_list_collection")
    }
}

package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.job.ui.JobListPage

/**
 * 投递招聘列表路由
 *
 * 显示招聘列表页面，参数为"job_list_delivery"
 *
 * @param navController 导航控制器
 */
class JobListDeliveryRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The "job_list_delivery" argument selects the delivery list, and the flag value differs
        // from the plain home list call.
        JobListPage(navController, "job_list_delivery")
    }
}

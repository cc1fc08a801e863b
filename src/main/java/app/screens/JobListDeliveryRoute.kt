package app.screens

import androidx.compose.runtime.Composer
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
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // The "job_list_delivery" argument selects the delivery list, and the flag value differs
        // from the plain home list call.
        JobListPage(navController, "job_list_delivery", null, composer, 56, 4)
    }
}

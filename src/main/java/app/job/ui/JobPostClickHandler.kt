/*
 * Handles a tap on a job posting by navigating to the job post detail route.
 */
package app.job.ui

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.job.PositionInfo

/**
 * 岗位点击处理：跳转到岗位详情页
 */
class JobPostClickHandler(private val navController: NavController):Function1<PositionInfo,Unit>{
    // 点击处理
    override fun invoke(job: PositionInfo) {
        // 定义跳转RouteName和NavArg
        var routeName ="job_post_detail";

        // Only the post id is passed, converted to a string under the key "id".
        var navArg= listOf(
            Pair("id", job.id.toString()),);

        // 开始跳转
        navigateToRoute(
            navController=navController,
            routeName=routeName,
            navArg=navArg,
            navOptions= navOptions {
                // launchSingleTop avoids stacking a second copy of the destination when it is
                // already on top, e.g. after a double tap.
                launchSingleTop = true
            },
        )
    }
}

package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.exam.MissedOrCollectedPage

/**
 * isMissed 列表路由
 *
 * 根据isMissed参数显示对应的列表页面
 *
 * @param navController 导航控制器
 */
class MissedCallRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // 从导航参数中提取isMissed布尔值
        val isMissed = entry.arguments?.getBoolean("isMissed")
        // getBoolean returns false when the key is missing, so this is null only when the whole
        // arguments bundle is absent.
        if (isMissed != null) {
            MissedOrCollectedPage(navController, isMissed)
        }
    }
}

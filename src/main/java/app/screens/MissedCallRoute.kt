package app.screens

import androidx.compose.runtime.Composer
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
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // 从导航参数中提取isMissed布尔值
        val isMissed = entry.arguments?.getBoolean("isMissed")
        // getBoolean returns false when the key is missing, so this is null only when the whole
        // arguments bundle is absent.
        if (isMissed != null) {
            MissedOrCollectedPage(navController, isMissed, null, composer, 8, 4)
        }
    }
}

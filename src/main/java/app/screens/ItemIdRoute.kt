package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.exam.ui.QuestionRelatePage

/**
 * 问题关联页面路由
 *
 * 显示问题关联页面，提供问题相关信息
 *
 * @param navController 导航控制器
 */
class ItemIdRoute(
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // getInt returns 0 for a missing id, so the page opens whenever arguments exist, and the
        // title falls back to "".
        entry.arguments?.getInt("id")?.let { id ->
            QuestionRelatePage(navController, id, entry.arguments?.getString("title") ?: "", null, composer, 8, 8)
        }
    }
}

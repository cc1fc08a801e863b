package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.exam.relateQuestionPage

/**
 * 关联问题页面路由
 *
 * 显示关联问题页面
 *
 * @param navController 导航控制器
 */
class AccountRoute(
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Entry arguments are not read, so the related question page gets no id or title from this
     * route.
     */
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // 调用关联问题页面组件
        relateQuestionPage(navController, null, composer, 8, 2)
    }
}

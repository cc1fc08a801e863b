package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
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
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Entry arguments are not read, so the related question page gets no id or title from this
     * route.
     */
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // 调用关联问题页面组件
        relateQuestionPage(navController)
    }
}

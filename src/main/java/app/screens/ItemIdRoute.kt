/*
 * Shows QuestionRelatePage for the id and title carried in the back stack entry's arguments.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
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
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Bundle.getInt yields 0 for a missing id, so only a null arguments bundle skips the page,
        // and a missing title becomes "".
        entry.arguments?.getInt("id")?.let { id ->
            QuestionRelatePage(navController, id, entry.arguments?.getString("title") ?: "")
        }
    }
}

/*
 * Reads id, title and type from the back stack entry's arguments and shows QuestionEnPage with
 * them.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.exam.ui.QuestionEnPage

/**
 * 问题详情路由
 *
 * 根据问题ID、标题和类型显示问题详情页面
 *
 * @param navController 导航控制器
 */
class ItemDetailRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // 提取参数
        val bundle = entry.arguments
        // If the entry has no arguments bundle at all, nothing is drawn.
        if (bundle != null) {
            // A missing id falls back to 0, and a missing type falls back to 1.
            val id = bundle.getInt("id", 0)
            // With a non-null default, Bundle.getString returns "" for a missing or null title, so
            // the !! below does not throw.
            val title = bundle.getString("title", "")
            val type = bundle.getInt("type", 1)
            QuestionEnPage(navController, id, title!!, type)
        }
    }
}

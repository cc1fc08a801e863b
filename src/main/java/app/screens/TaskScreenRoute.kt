package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.exam.ui.ChapterListPage

/**
 * Screen route for exam chapter list.
 * @param navHost Navigation controller.
 */
class TaskScreenRoute(private val navHost: NavController) : Function3<AnimatedVisibilityScope, NavBackStackEntry, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, tag: Int) {
        // Without a bundle the chapter list opens with cId 0 and enType false.
        ChapterListPage(
            navController = navHost,
            cId = entry.arguments?.getInt("cId") ?: 0,
            enType = entry.arguments?.getBoolean("en", false) ?: false
        )
    }
}

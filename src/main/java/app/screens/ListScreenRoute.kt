package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.job.ui.PostListScreen

/**
 * Screen route for the post list.
 * @param navHost Navigation controller.
 */
class ListScreenRoute(private val navHost: NavController) : Function3<AnimatedVisibilityScope, NavBackStackEntry, Int, Unit> {
    /**
     * The post list needs no route arguments, so the entry and tag are ignored.
     */
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, tag: Int) {
        PostListScreen(navController = navHost)
    }
}

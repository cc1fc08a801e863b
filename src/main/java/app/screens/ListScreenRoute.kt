package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.job.ui.PostListScreen

/**
 * Screen route for the post list.
 * @param navHost Navigation controller.
 */
class ListScreenRoute(private val navHost: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The post list needs no route arguments, so the entry and tag are ignored.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PostListScreen(navController = navHost)
    }
}

package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.job.ui.PostListScreen

/**
 * Screen route for the post report form.
 * @param navHost Navigation controller.
 */
class ListScreenRoute(private val navHost: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The report form reads its arguments from the back stack itself, so the entry is ignored.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PostListScreen(navHost)
    }
}

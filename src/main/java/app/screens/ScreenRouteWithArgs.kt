package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.job.ui.PostDetailScreen

/**
 * Screen route for post details.
 * @param navHost Navigation controller.
 */
class ScreenRouteWithArgs(private val navHost: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The main graph entry is resolved from this entry so the screen can share state scoped to it.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val parentEntry = AppNavGraph2.findMainEntry(entry, navHost)
        PostDetailScreen(navController = navHost, parentEntry = parentEntry)
    }
}

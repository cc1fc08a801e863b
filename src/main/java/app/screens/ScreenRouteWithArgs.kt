package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.job.ui.PostDetailScreen

/**
 * Screen route for post details.
 * @param navHost Navigation controller.
 */
class ScreenRouteWithArgs(private val navHost: NavController) : Function3<AnimatedVisibilityScope, NavBackStackEntry, Int, Unit> {
    /**
     * The main graph entry is resolved from this entry so the screen can share state scoped to it.
     */
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, tag: Int) {
        val parentEntry = AppNavGraph2.findMainEntry(entry, navHost)
        PostDetailScreen(navController = navHost, parentEntry = parentEntry)
    }
}

package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import project.ProjectPage

/**
 * Project route, sharing view models resolved from the back stack entry.
 */
class ProjectRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        ProjectPage(navController, StateHolders.commonViewModel(p2, navController))
    }
}

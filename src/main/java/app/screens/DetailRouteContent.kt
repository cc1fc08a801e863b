package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import detail.DetailPage

/**
 * Detail route, sharing view models resolved from the back stack entry.
 */
class DetailRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        DetailPage(navController, StateHolders.commonViewModel(p2, navController))
    }
}

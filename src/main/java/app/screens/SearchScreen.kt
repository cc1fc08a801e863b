/*
 * Navigation destination that draws SearchPage with the nav controller, ignoring the animation
 * scope and back-stack entry.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.train.SearchPage

internal class SearchScreen(private val appState: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SearchPage(appState)
    }
}

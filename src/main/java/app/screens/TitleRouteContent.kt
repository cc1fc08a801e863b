/*
 * A navigation route body that reads the "title" string argument and shows TitlePage with it. With
 * no arguments or no title, nothing is drawn.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import title.TitlePage

class TitleRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val arguments = p2.arguments
        val title = arguments?.getString("title")
        if (title != null) {
            TitlePage(navController, title)
        }
    }
}

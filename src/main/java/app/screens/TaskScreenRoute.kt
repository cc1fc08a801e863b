/*
 * Navigation destination that renders ChapterListPage with the curriculum id from "cId" and the
 * flag from "en".
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.exam.ui.ChapterListPage

/**
 * Screen route for exam chapter list.
 * @param navHost Navigation controller.
 */
class TaskScreenRoute(private val navHost: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A null arguments bundle gives cId 0 and enType false, the same values a missing key
        // returns from the bundle getters.
        ChapterListPage(
            navController = navHost,
            cId = entry.arguments?.getInt("cId") ?: 0,
            enType = entry.arguments?.getBoolean("en", false) ?: false
        )
    }
}

/*
 * Builds route content that ignores the back-stack entry and its arguments and shows JobFilterPage
 * with the nav controller.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.job.ui.JobFilterPage

fun jobfilter(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        JobFilterPage(
            navCtrl = navController
        )
    }

/*
 * Builds route content that ignores the back-stack entry and its arguments and shows
 * HospitalDetailPage with the nav controller.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.hospital.HospitalDetailPage

fun ScreenRouteB2(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        HospitalDetailPage(
            navCtrl = navController
        )
    }

/*
 * Builds route content that ignores the back-stack entry and its arguments and shows HospitalPage
 * with the nav controller.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.hospital.HospitalPage

fun ScreenRouteA(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        HospitalPage(
            navCtrl = navController
        )
    }

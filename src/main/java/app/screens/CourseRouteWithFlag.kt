/*
 * Builds route content that reads the "cId" int and the "en" boolean arguments and passes them to
 * ExamSummaryPage as the curriculum id and the VIP flag.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.exam.ui.ExamSummaryPage

fun courseswithflag(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        val bundle = navBackStackEntry.arguments
        val cId = if (bundle != null) {
            bundle.getInt("cId")
        } else {
            // With no arguments, cId falls back to 0, the same value getInt returns for a missing
            // key, so the page always renders.
            0
        }
        val bundle2 = navBackStackEntry.arguments
        val en = bundle2?.getBoolean("en") ?: false
        ExamSummaryPage(
            navCtrl = navController,
            curriculumId = cId,
            isVip = en
        )
    }

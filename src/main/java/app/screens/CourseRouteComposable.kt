/*
 * Builds the content for a course route by reading the "cId" int argument and showing
 * QuestionSummaryPage for that curriculum.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.exam.ui.QuestionSummaryPage

fun coursedetail(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        val bundle = navBackStackEntry.arguments
        val cId = bundle?.getInt("cId")
        if (cId != null) {
            // Nothing is drawn when the entry has no arguments. A bundle without the key still
            // yields 0 from getInt.
            QuestionSummaryPage(
                navCtrl = navController,
                curriculumId = cId
            )
        }
    }

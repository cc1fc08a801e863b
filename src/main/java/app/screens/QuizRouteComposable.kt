/*
 * Builds the quiz route content from six arguments and passes them to ExamDetailPage. "state"
 * becomes the tab index, "type" becomes examId, "cId" becomes the initial curriculum id, "examId"
 * becomes recordId, "time" becomes duration minutes and "en" becomes practice mode.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.exam.ui.ExamDetailPage

fun quiz(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        val bundle = navBackStackEntry.arguments
        val state = if (bundle != null) {
            // Every int argument here defaults to 0, both when the bundle is missing and when its
            // key is absent. "en" likewise defaults to false.
            bundle.getInt("state", 0)
        } else {
            0
        }
        val bundle2 = navBackStackEntry.arguments
        val type = if (bundle2 != null) {
            bundle2.getInt("type", 0)
        } else {
            0
        }
        val bundle3 = navBackStackEntry.arguments
        val cId = if (bundle3 != null) {
            bundle3.getInt("cId", 0)
        } else {
            0
        }
        val bundle4 = navBackStackEntry.arguments
        val examId = if (bundle4 != null) {
            bundle4.getInt("examId", 0)
        } else {
            0
        }
        val bundle5 = navBackStackEntry.arguments
        val time = if (bundle5 != null) {
            bundle5.getInt("time", 0)
        } else {
            0
        }
        val bundle6 = navBackStackEntry.arguments
        val en = bundle6?.getBoolean("en") ?: false
        ExamDetailPage(
            navController = navController,
            tabIndex = state,
            examId = type,
            initialCurriculumId = cId,
            recordId = examId,
            durationMinutes = time,
            isPracticeMode = en
        )
    }

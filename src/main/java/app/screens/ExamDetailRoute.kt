/*
 * Navigation destination that reads the chapter id and question type from the entry's arguments
 * and renders QuestionPage with them.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.exam.ui.QuestionPage

/**
 * Screen route for exam questions.
 * @param navHost Navigation controller.
 */
class ExamDetailRoute(private val navHost: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With no arguments bundle nothing is drawn; a missing "id" key still yields 0 from
        // Bundle.getInt, so QuestionPage gets chapter 0.
        entry.arguments?.getInt("id")?.let {
            QuestionPage(
                navCtrl = navHost,
                chapterId = it,
                mode = entry.arguments?.getInt("qtype") ?: 0
            )
        }
    }
}

/*
 * Navigation destination that renders ExamGradePage from three entry arguments: curriculum id
 * "cId", exam id "examId" and the practice flag "en".
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.exam.ui.ExamGradePage

/**
 * Screen route for the exam grade page.
 * @param navHost Navigation controller.
 */
class ExamScreenRoute(private val navHost: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A null bundle or a missing key gives the same defaults, 0 for each id and false for the
        // flag, as the Bundle getters return those.
        val cId = entry.arguments?.getInt("cId", 0) ?: 0
        val examId = entry.arguments?.getInt("examId") ?: 0
        val enParam = entry.arguments?.getBoolean("en") ?: false
        ExamGradePage(navCtrl = navHost, isPractice = enParam, curriculumId = cId, examId = examId)
    }
}

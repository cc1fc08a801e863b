package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.exam.ui.QuestionBankPage

/**
 * Route body for QuestionBankPage; it reads nothing from the back stack entry.
 */
internal class QuestionBankScreen(private val appState: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        QuestionBankPage(appState)
    }
}

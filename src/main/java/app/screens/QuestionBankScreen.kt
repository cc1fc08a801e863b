package app.screens

import androidx.compose.runtime.Composable
import app.exam.ui.QuestionBankPage
import s.l_2
import x4.NavBackStackEntry
import x4.m0_2

/**
 * Route body for QuestionBankPage; it reads nothing from the back stack entry.
 */
private class QuestionBankScreen(private val appState: m0_2) :
    @Composable l_2.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: l_2, entry: NavBackStackEntry) {
        QuestionBankPage(appState)
    }
}

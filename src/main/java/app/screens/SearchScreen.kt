package app.screens

import androidx.compose.runtime.Composable
import app.train.SearchPage
import s.l_2
import x4.NavBackStackEntry
import x4.m0_2

/**
 * Route body for SearchPage; it reads no arguments from the back stack entry.
 */
private class SearchScreen(private val appState: m0_2) :
    @Composable l_2.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: l_2, entry: NavBackStackEntry) {
        SearchPage(appState)
    }
}

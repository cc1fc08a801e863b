package app.screens

import androidx.compose.runtime.Composable
import app.invite2.InviteRecordPage
import s.l_2
import x4.NavBackStackEntry
import x4.m0_2

/**
 * Route body for InviteRecordPage; it uses only the shared app state.
 */
private class SimpleScreenRoute(private val appState: m0_2) :
    @Composable l_2.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: l_2, entry: NavBackStackEntry) {
        InviteRecordPage(appState)
    }
}

/*
 * Renders MinePage with the search state and stats recorder, plus a wrapper around onNavigate that
 * is rebuilt only when onNavigate changes.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screens.BaseViewModel
import x4.m0_2

@Composable
fun HomeSearchContent(
    searchState: m0_2,
    onNavigate: () -> Unit,
    statsRecorder: BaseViewModel
) {
  val cb0 = remember(onNavigate) { { onNavigate() } }
  MinePage(searchState, cb0, statsRecorder)
}

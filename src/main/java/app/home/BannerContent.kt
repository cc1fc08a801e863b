/*
 * Passes the navigation controller and pager state unchanged to HomeScreen, adding nothing of its
 * own.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** Home screen content */
@Composable
internal fun BannerContent(
    uiState: NavHostController,
    state: PagerState
) {
    HomeScreen(uiState, state)
}

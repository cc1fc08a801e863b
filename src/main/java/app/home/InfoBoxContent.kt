/*
 * Wraps PagerScreen, passing the navigation controller and pager state through with nothing added.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun InfoBoxContent(navController: NavHostController, pagerState: PagerState) {
    PagerScreen(navController, pagerState)
}

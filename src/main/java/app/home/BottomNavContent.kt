/*
 * Forwards the navigation controller and all three pager states unchanged to TrainPagerContent,
 * adding no layout or behaviour of its own.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun BottomNavContent(
    navController: NavHostController,
    pagerState: PagerState,
    tabState: PagerState,
    contentState: PagerState,
) {
    TrainPagerContent(
        navController = navController,
        pagerState = pagerState,
        tabState = tabState,
        contentState = contentState
    )
}

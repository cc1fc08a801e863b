/*
 * Renders TabRow with a page check remembered per pager state and a click handler that animates
 * the pager to the tapped tab.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/** Scaffold lambda */
@Composable
internal fun HomeScaffoldContent2(
    state: PagerState, scope: CoroutineScope
) {
    TabRow(remember(state) { IsCurrentPageBlock(state) }, LaunchTaskLambda(state, scope))
}

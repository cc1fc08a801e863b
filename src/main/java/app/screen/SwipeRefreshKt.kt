/*
 * Puts content in a full-width box with the theme's screen background that reacts to pull-down
 * gestures and shows the Material pull-refresh spinner at the top center. isRefreshing is a
 * function read during composition, so any Compose state it reads makes this recompose and updates
 * the indicator. onRefresh fires when the user pulls past the threshold and releases.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.screenBackground

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun swipeRefresh(
    modifier: Modifier = Modifier,
    isRefreshing: () -> Boolean,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val refreshing = isRefreshing()
    val state = rememberPullRefreshState(refreshing = refreshing, onRefresh = { onRefresh() })

    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.screenBackground)
            .fillMaxWidth()
            .pullRefresh(state),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        // The indicator is placed after content so it draws above it, and scale makes it grow as
        // the pull progresses.
        PullRefreshIndicator(
            refreshing = isRefreshing(),
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colorScheme.primary,
            scale = true
        )
    }
}

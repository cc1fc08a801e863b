package app.pointorder

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.screen.SegmentedTabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Title tabs of the points page: a tap scrolls the pager, the selection follows its current page.
 */
@Composable
fun IntegralTabs(currentPage: State<Int>, scope: CoroutineScope, pagerState: PagerState) {
    SegmentedTabs(modifier = Modifier.height(28.dp), titles = listOf("积分任务", "积分商城"), indexState = { currentPage.value }) { index ->
        scope.launch { pagerState.animateScrollToPage(index) }
    }
}

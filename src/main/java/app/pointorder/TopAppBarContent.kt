/*
 * Fills the top bar with a 30dp-high, full-width segmented control of two tabs. The selected index
 * lives in the caller's selectedTab state. That state is wrapped once in a ProvideCounterLambda
 * that is remembered across recompositions. Taps go to a LaunchIntegralLoaderAction that holds the
 * pager state and coroutine scope, and this action is rebuilt on every call.
 */
package app.pointorder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.screen.SegmentedTabs

/**
 * 顶部栏内容
 */
class TopAppBarContent(
    private val selectedTab: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : (y.j_2, Composer, Int) -> Unit {

    override fun invoke(
        scope: y.j_2,
        composer: Composer,
        changed: Int
    ) {

        val modifier = Modifier
            .height(30.dp)
            .fillMaxWidth()

        // Tab order fixes the indices: 0 is "我的积分" and 1 is "积分商城".
        val tabTitles = listOf("我的积分", "积分商城")

        val onSelectedChange = remember { ProvideCounterLambda(selectedTab) }
        val onClick = LaunchIntegralLoaderAction(pagerState, coroutineScope)

        SegmentedTabs(
            modifier = modifier,
            titles = tabTitles,
            indexState = onSelectedChange,
            onSelect = onClick
        )
    }
}

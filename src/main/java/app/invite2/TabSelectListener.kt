/*
 * Handles a tab tap by launching a coroutine in the given scope that jumps the pager straight to
 * the tapped page with scrollToPage, with no animation.
 */
package app.invite2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 选中选项卡时切换到对应页 */
@OptIn(ExperimentalFoundationApi::class)
class TabSelectListener(private val pagerState: PagerState, private val scope: CoroutineScope) : (Int) -> Unit {
  override fun invoke(page: Int) {
    scope.launch { ScrollToPageJob(pagerState, page).run() }
  }
}

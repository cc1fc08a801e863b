package app.invite2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/** 滚动到指定页 */
@OptIn(ExperimentalFoundationApi::class)
class ScrollToPageJob(private val pagerState: PagerState, private val page: Int) { suspend fun run() { pagerState.scrollToPage(page) } }

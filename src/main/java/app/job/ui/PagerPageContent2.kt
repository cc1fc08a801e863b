/*
 * Renders one page of a horizontal pager as a full-size lazy list, using the list state stored for
 * that page index.
 */
package app.job.ui

import app.job.viewmodel.JobViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

/**
 * 为 HorizontalPager 的每一页渲染一个职位列表
 */
@Composable
private fun PagerScope.PagerPageContent2(
    page: Int,
    pager: List<LazyListState>,
    vm: JobViewModel,
    navController: NavHostController
) {
    // page must be a valid index into pager, or this throws.
    val listState = pager[page];

    // User gestures are disabled, so the list moves only through its state, e.g. programmatic
    // scrollToItem calls.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        userScrollEnabled = false
    ) {
        JobListContent2(page, vm, navController)
    }
}

/*
 * Renders one pager page as a full-size list that uses that page's scroll state from filterList
 * and is filled by ResumeListContent.
 */
package app.job.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import x4.m0_2

@Composable
fun PagerScope.JobFilterPagerContent(
	filterList: List<LazyListState>,
	filterState: JobViewModel,
	navController: m0_2,
	page: Int,
) {
	// filterList needs an entry at index page or the lookup throws; user scrolling is off, so only
	// code moves this list.
	LazyColumn(
		modifier = Modifier.fillMaxSize(),
		state = filterList[page],
		userScrollEnabled = false,
	) {
		ResumeListContent(page, filterState, navController)
	}
}

/*
 * Jumps pagerState to page without animation; the effect is keyed on pagerState only, so a later
 * change of page alone does not rerun it.
 */
package app.address

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabList(
    pagerState: PagerState,
    page: Int
) {
    LaunchedEffect(pagerState) {
        pagerState.scrollToPage(page, 0f)
    }
}

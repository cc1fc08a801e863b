/*
 * Animates the pager to the page index fixed at construction. invoke suspends, so it must run
 * inside a coroutine.
 */
package app.job.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class JobResumeCoroutine(
    private val pagerState: PagerState,
    private val pageIndex: Int
) {

    suspend operator fun invoke(restoredState: CoroutineScope) {
        pagerState.animateScrollToPage(pageIndex)
    }

}

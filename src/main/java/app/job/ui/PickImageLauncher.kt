/*
 * Page-index callback that scrolls the held pager to the requested page with animation, launched
 * in the supplied scope because animateScrollToPage suspends.
 */
package app.job.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PickImageLauncher(
    private val pickerState: PagerState,
    private val coroutineScope: CoroutineScope
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        coroutineScope.launch {
            pickerState.animateScrollToPage(page)
        }
    }
}

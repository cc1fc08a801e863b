/*
 * Turns a tab index into an animated pager scroll run in the supplied coroutine scope.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls the pager to the selected page */
internal class LaunchTaskLambda(
    private val state: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {
    /**
     * Returns at once, because each call launches its own coroutine to run the scroll.
     */
    override fun invoke(p1: Int) {
        scope.launch {
            state.animateScrollToPage(p1)
        }
    }
}

/*
 * A callback that launches pageAutoAdvance in the given scope and returns without waiting.
 * Repeated calls each start their own coroutine.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageAutoAdvanceStarter(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pageAutoAdvance(pagerState = pagerState)
        }
        return
    }
}

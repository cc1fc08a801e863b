/*
 * A no-argument callback that launches a coroutine in scope to jump pagerState to tabIndex without
 * animation.
 */
package app.address

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTabAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val tabIndex: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.scrollToPage(tabIndex)
        }
    }
}

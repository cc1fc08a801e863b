/*
 * Page-change callback: each call launches a coroutine in scope that jumps the pager to the given
 * page without animation.
 */
package app.pointorder

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageLaunchHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch {
            ScrollToPageCoroutine(pagerState, page).run()
        }
    }
}

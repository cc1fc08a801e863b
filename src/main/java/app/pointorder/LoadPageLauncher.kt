/*
 * Turns a page index into a coroutine that moves the pager through scrollToPageJob.
 */
package app.pointorder

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadPageLauncher(private val listState: PagerState, private val scope: CoroutineScope) : Function1<Int, Unit> {
    override operator fun invoke(it: Int) {
        // Each call starts its own job in scope.
        scope.launch {
            scrollToPageJob(listState, it)
        }
    }
}

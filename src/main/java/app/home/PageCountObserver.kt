/*
 * Takes a page index and launches a coroutine on scope that animates the pager to that page
 * through TrainingPageScrollJob.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageCountObserver(private val pagerState: PagerState, private val scope: CoroutineScope) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
         // Each value starts a separate job, and nothing here cancels earlier ones.
         val job = TrainingPageScrollJob(pagerState, value)
         scope.launch(block = job)
    }
}

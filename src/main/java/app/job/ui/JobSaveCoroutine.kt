/*
 * Suspend block for launching in a coroutine scope; it animates the pager to position and returns
 * once the scroll animation ends.
 */
package app.job.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class JobSaveCoroutine(
    private val controller: PagerState,
    private val position: Int
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.animateScrollToPage(position)
    }
}

/*
 * Click action that launches QuestionEnScrollCoroutine with pagerState on the given scope and
 * returns at once, without waiting for the scroll to finish.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerLaunchAction(
    val pagerState: PagerState,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = QuestionEnScrollCoroutine(pagerState))
    }
}

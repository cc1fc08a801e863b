/*
 * Turns the auto-advance into a no-argument callback: each call launches its own coroutine in the
 * given scope and returns without waiting for it.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch

class AutoAdvanceLauncher(private val pagerState: PagerState, private val scope: kotlinx.coroutines.CoroutineScope) : () -> Unit { override fun invoke() { scope.launch { AutoAdvanceCoroutine(pagerState).run() } } }

/*
 * Adapts a coroutine launch into a plain callback: each call starts a new coroutine in holder that
 * runs a fresh ScopedRefreshOne built from pagerState.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 在给定的协程作用域中启动 ScopedRefreshOne */
class ScopedLaunchActionOne(
    private val pagerState: PagerState,
    private val holder: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        holder.launch(block = ScopedRefreshOne(pagerState))
    }
}

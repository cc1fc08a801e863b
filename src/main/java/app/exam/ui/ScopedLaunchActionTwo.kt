/*
 * Adapts a coroutine launch into a plain callback: each call starts a new coroutine in holder that
 * runs a fresh ScopedRefreshTwo built from end.
 */
package app.exam.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 在给定的协程作用域中启动 ScopedRefreshTwo */
class ScopedLaunchActionTwo(
    private val end: PagerState,
    private val holder: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        holder.launch(block = ScopedRefreshTwo(end))
    }
}

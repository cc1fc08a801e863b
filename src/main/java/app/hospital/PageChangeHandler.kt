/*
 * Adapts a PagerState into an (Int) -> Unit callback. Each call launches a coroutine in the given
 * scope that jumps to the page without animation.
 */
package app.hospital

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 定义一个用于处理分页变化的处理器。
 *
 * @param state 分页组件的状态，用于滚动到指定页面。
 * @param scope 协程作用域，用于执行异步操作。
 */
class PageChangeHandler(
    private val state: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {
    override operator fun invoke(page: Int) {
        scope.launch {
            state.scrollToPage(page)
        }
    }
}

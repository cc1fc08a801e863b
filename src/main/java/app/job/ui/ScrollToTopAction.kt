package app.job.ui

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @param coroutineScope 协程作用域，用于启动异步滚动任务。
 * @param listState 滚动状态。
 */
class ScrollToTopAction(
    private val coroutineScope: CoroutineScope,
    private val listState: ScrollState,
    private val targetOffset: IntRef,
    private val offset: Float,
) : () -> Unit {

    /**
     * Scrolls by the distance from the position last recorded in targetOffset to the fixed
     * offset captured at construction, so that position ends up just below the top bar.
     */
    override fun invoke() {
        // 启动协程来处理滚动任务
        coroutineScope.launch {
            // offset is the top bar height; targetOffset supplies the recorded position.
            val targetOffsetValue = offset

            listState.animateScrollTo(listState.value + (targetOffset.element - targetOffsetValue).toInt())
        }
    }
}

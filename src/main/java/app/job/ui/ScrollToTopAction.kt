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
     * Animates from the offset last recorded in targetOffset to the fixed offset captured at
     * construction.
     */
    override fun invoke() {
        // 启动协程来处理滚动任务
        coroutineScope.launch {
            // The destination is offset, not targetOffset, which only supplies the starting point.
            val targetOffsetValue = offset

            animateListToOffset(
                listState = listState,
                startOffset = targetOffset.element,
                targetOffset = targetOffsetValue
            )
        }
    }
}

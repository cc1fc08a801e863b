/*
 * Adds each scroll delta to a float state; for example, 100 plus -30 gives 70.
 */
package app.screens

import androidx.compose.runtime.MutableFloatState

/**
 * 滚动变化处理器
 *
 * 将滚动增量累加到滚动状态
 *
 * @param scrollState 滚动状态
 */
class ScrollDeltaHandler(
    private val scrollState: MutableFloatState,
) : Function1<Float, Unit> {
    override fun invoke(delta: Float) {
        // The value is not clamped, so it can go negative or grow without bound.
        scrollState.floatValue = scrollState.floatValue + delta
    }
}

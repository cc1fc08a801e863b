package app.screens

/**
 * 滚动变化处理器
 *
 * 将滚动增量累加到滚动状态
 *
 * @param scrollState 滚动状态
 */
class ScrollDeltaHandler(
    private val scrollState: q0.h1_2,
) : Function1<Float, Unit> {
    override fun invoke(delta: Float) {
        // Deltas add up with no bounds applied here, so any clamping must happen in the scroll
        // state itself.
        scrollState.f(scrollState.b() + delta)
    }
}

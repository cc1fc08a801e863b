/*
 * A tap runs onClick with index and passes currentTime to lastClickTime.t only when the time check
 * passes.
 */
package app.exam.ui

// 点击防抖：距上次点击不足 400 毫秒时忽略
class ThrottledIndexAction(
    val lastClickTime: q0.j1_2,
    val onClick: pc.l_2<Int, cc.o_2>,
    val index: Int
) : qc.l_2(0), pc.a_2<cc.o_2> {
    override fun invoke(): cc.o_2 {
        val currentTime = System.currentTimeMillis()
        // With lastClickTime.a() at 1000, a tap at 1399 is ignored, while one at 1400 runs.
        if (currentTime - 400 >= lastClickTime.a()) {
            onClick.j(index)
            lastClickTime.t(currentTime)
        }
        return cc.o_2.a
    }
}

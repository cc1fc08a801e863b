/*
 * Its body is identical to ConstrainBottomToEnd: it links scope.d to startRef.e via ba.a_2.a and
 * scope.e to topRef.f via a0.q0_2.c.
 */
package app.train

import ba.a_2
import w2.c_2
import w2.d_2

/**
 * 起始边对齐第一个参考组件的结束边，顶部对齐第二个参考组件的底部。
 */
class ConstrainBottomToTop(private val startRef: d_2, private val topRef: d_2) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        a_2.a(scope.d, startRef.e)
        a0.q0_2.c(scope.e, topRef.f)
    }
}

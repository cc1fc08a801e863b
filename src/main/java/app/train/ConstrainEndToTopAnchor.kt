/*
 * Uses two refs: scope.e follows ref.f, while scope.f and scope.g follow other.c and other.f, and
 * scope.d is not linked.
 */
package app.train

import ba.a_2
import w2.c_2
import w2.d_2

/**
 * 顶部对齐第一个参考组件的底部，结束边对齐第二个参考组件的起始边，底部对齐其底部。
 */
class ConstrainEndToTopAnchor(private val ref: d_2, private val other: d_2) : Function1<c_2, Unit> {

    override fun invoke(scope: c_2) {
        a0.q0_2.c(scope.e, ref.f)
        a_2.a(scope.f, other.c)
        a0.q0_2.c(scope.g, other.f)
    }
}

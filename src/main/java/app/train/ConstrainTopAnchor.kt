/*
 * Makes two links only: scope.d to ref.c via ba.a_2.a and scope.e to ref.f via a0.q0_2.c.
 */
package app.train

import ba.a_2
import w2.c_2
import w2.d_2

/**
 * 起始边对齐参考组件起始边，顶部对齐其底部。
 */
class ConstrainTopAnchor(private val ref: d_2) : Function1<c_2, Unit> {

    override fun invoke(scope: c_2) {
        a_2.a(scope.d, ref.c)
        a0.q0_2.c(scope.e, ref.f)
    }
}

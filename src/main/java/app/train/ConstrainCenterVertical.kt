/*
 * Matches ConstrainCenterBetween line for line, so a change to one is not carried into the other.
 */
package app.train

import ba.a_2
import w2.c_2
import w2.d_2
import w2.o_2

/**
 * 左右与参考组件对齐，位于参考组件下方、第二个参考组件上方，高度填满约束。
 */
class ConstrainCenterVertical(private val ref: d_2, private val bottomRef: d_2) : Function1<c_2, Unit> {


    override fun invoke(scope: c_2) {
        a_2.a(scope.d, ref.c)
        a_2.a(scope.f, ref.e)
        a0.q0_2.c(scope.e, ref.f)
        a0.q0_2.c(scope.g, bottomRef.d)
        // The spread value and the index 1 entry of c_2.j go to scope.i.d only after all four
        // links are set.
        scope.i.d(o_2("spread"), c_2.j[1])
    }

}

/*
 * Reads scope.c once as parent, then links d to parent.c, f to ref.c and e to parent.d.
 */
package app.train

import ba.a_2
import w2.c_2
import w2.d_2
import w2.o_2

/**
 * 起始边与顶部对齐父布局，结束边对齐参考组件的起始边，宽度填满约束。
 */
class ConstrainSpreadStartEnd(private val ref: d_2) : Function1<c_2, Unit> {

    override fun invoke(scope: c_2) {
        val parent = scope.c
        a_2.a(scope.d, parent.c)
        a_2.a(scope.f, ref.c)
        a0.q0_2.c(scope.e, parent.d)
        // A spread value goes to scope.a after the links, as in the other spread blocks.
        scope.a(o_2("spread"))
    }
}

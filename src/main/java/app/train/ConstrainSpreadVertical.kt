/*
 * Links d to ref.c, e to ref.f and f to scope.c.e, then gives scope.a a spread value; scope.g
 * stays unlinked.
 */
package app.train

import ba.a_2
import w2.c_2
import w2.d_2
import w2.o_2

/**
 * 起始边对齐参考组件起始边，顶部对齐其底部，结束边对齐父布局，宽度填满约束。
 */
class ConstrainSpreadVertical(private val ref: d_2) : Function1<c_2, Unit> {

    override fun invoke(scope: c_2) {
        a_2.a(scope.d, ref.c)
        a0.q0_2.c(scope.e, ref.f)
        a_2.a(scope.f, scope.c.e)
        scope.a(o_2("spread"))
    }

}

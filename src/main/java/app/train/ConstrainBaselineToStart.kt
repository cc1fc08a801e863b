/*
 * Links three scope anchors: d to scope.c.c, e to ref.d and g to ref.f, with d going through
 * ba.a_2.a.
 */
package app.train

import ba.a_2
import w2.c_2
import w2.d_2

/**
 * 起始边对齐父布局，顶部与底部分别对齐参考组件的顶部与底部。
 */
class ConstrainBaselineToStart(private val ref: d_2) : Function1<c_2, Unit> {

    override fun invoke(scope: c_2) {
        a_2.a(scope.d, scope.c.c)
        a0.q0_2.c(scope.e, ref.d)
        a0.q0_2.c(scope.g, ref.f)
    }

}

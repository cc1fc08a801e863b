/*
 * Makes a single link, scope.d to ref.e through ba.a_2.a, and touches no other anchor.
 */
package app.train

import ba.a_2
import w2.c_2
import w2.d_2

/**
 * 起始边对齐参考组件的结束边。
 */
class ConstrainBottomAnchor(private val ref: d_2) : Function1<c_2, Unit> {

    override fun invoke(scope: c_2) {
        a_2.a(scope.d, ref.e)
    }
}

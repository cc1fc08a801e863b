package app.train

import w2.c_2
import w2.d_2
import w2.o_2

/**
 * Pins the start to the parent, the end to the given reference and the top to the parent,
 * spreading the chain.
 */
class SpreadConstraints2(val constraints: d_2) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val parent = scope.c
        // Horizontal anchors of the scope linked to the parent and to the given reference
        ba.a_2.a(scope.d, parent.c)
        ba.a_2.a(scope.f, constraints.c)
        // Vertical anchor linked to the parent
        a0.q0_2.c(scope.e, parent.d)
        scope.a(o_2("spread"))
    }
}

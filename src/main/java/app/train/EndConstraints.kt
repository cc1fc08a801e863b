package app.train

import w2.c_2
import w2.d_2

/**
 * Anchors the start to the given reference and the top and bottom to the parent.
 */
class EndConstraints(val constraints: d_2) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        // Horizontal anchor linked to the given reference
        ba.a_2.a(scope.d, constraints.e)
        val parent = scope.c
        // Vertical anchors linked to the parent
        a0.q0_2.c(scope.e, parent.d)
        a0.q0_2.c(scope.g, parent.f)
    }
}

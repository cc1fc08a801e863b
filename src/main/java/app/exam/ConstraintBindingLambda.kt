/*
 * Passes the scope's e with refs.f to a0.q0_2.c. It then pairs the scope's d with the parent's c,
 * and the scope's f with the parent's e, through ba.a_2.a.
 */
package app.exam

class ConstraintBindingLambda(
    val refs: w2.d_2
) : (w2.c_2) -> Unit {
    override fun invoke(constraintLayoutScope: w2.c_2) {
        a0.q0_2.c(
            constraintLayoutScope.e,
            refs.f,
        )
        val parent = constraintLayoutScope.c
        ba.a_2.a(
            constraintLayoutScope.d,
            parent.c,
        )
        ba.a_2.a(
            constraintLayoutScope.f,
            parent.e,
        )
    }

}

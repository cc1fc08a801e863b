/*
 * Does the same pairing as ConstraintBindingLambda, except that the scope's e goes with the
 * parent's d, so this object holds no fields.
 */
package app.exam

object ConstraintStartEndLambda : (w2.c_2) -> Unit {
    override fun invoke(constraintLayoutScope: w2.c_2) {
        val parent = constraintLayoutScope.c
        a0.q0_2.c(
            constraintLayoutScope.e,
            parent.d,
        )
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

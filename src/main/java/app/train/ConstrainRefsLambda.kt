/*
 * Constraint lambda that passes the scope's e field and refs.f to a0.q0_2.c.
 */
package app.train

class ConstrainRefsLambda(val refs: w2.d_2) : Function1<w2.c_2, Unit> {
    override fun invoke(`wrappedConstrainScope`: w2.c_2) {
        val anchor = refs.f
        a0.q0_2.c(`wrappedConstrainScope`.e, anchor)
    }
}

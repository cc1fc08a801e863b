/*
 * Makes the same three calls as ConstrainLambdaA, in the same order, with the same fields.
 */
package app.settings

internal object ConstrainLambdaB : (w2.c) -> Unit {
    override fun invoke(it: w2.c) {
        val anchor = it.c.c
        ba.a.a(it.d, anchor)
        a0.q0.c(it.e, it.c.d)
        a0.q0.c(it.g, it.c.f)
    }
}

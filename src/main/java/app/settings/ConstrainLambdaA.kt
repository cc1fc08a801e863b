/*
 * Forwards fields of its w2.c argument to ba.a.a, then to a0.q0.c twice.
 */
package app.settings

internal object ConstrainLambdaA : (w2.c) -> Unit {
    override fun invoke(it: w2.c) {
        val anchor = it.c.c
        ba.a.a(it.d, anchor)
        a0.q0.c(it.e, it.c.d)
        a0.q0.c(it.g, it.c.f)
    }
}

/*
 * No-argument callback whose invocation has no effect.
 */
package app.exam.ui

object UnitAction : () -> Unit {
    override fun invoke() {}
}

/*
 * A shared callback for Float values; invoking it does nothing.
 */
package app.exam.ui

object IgnoreFloatAction : (Float) -> Unit {
    override fun invoke(p1: Float) {
    }
}

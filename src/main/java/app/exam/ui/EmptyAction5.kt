/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.exam.ui

object EmptyAction5 : () -> Unit {
    override fun invoke() {}
}

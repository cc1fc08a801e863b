/*
 * A single shared no-argument action that does nothing when invoked.
 */
package app.exam.ui

object EmptyAction6 : () -> Unit {
    override fun invoke() {}
}

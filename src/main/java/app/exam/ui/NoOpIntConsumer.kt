/*
 * Int callback that accepts any value and does nothing with it.
 */
package app.exam.ui

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}

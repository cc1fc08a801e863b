/*
 * An Int-taking action that discards its argument and does nothing.
 */
package app.exam.ui

object IntIgnoringAction : (Int) -> Unit {
    override fun invoke(it: Int) {}
}

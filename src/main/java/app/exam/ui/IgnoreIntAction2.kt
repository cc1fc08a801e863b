/*
 * A shared callback for Int values; each call is discarded.
 */
package app.exam.ui

object IgnoreIntAction2 : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}

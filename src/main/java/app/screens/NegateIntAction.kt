/*
 * Function object that returns the negated argument, e.g. 5 becomes -5.
 */
package app.screens

object NegateIntAction : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1
}

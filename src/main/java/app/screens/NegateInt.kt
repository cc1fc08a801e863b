/*
 * Negates an int, so a slide-in offset starts beyond the left edge.
 */
package app.screens

object NegateInt : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return value.unaryMinus()
    }
}

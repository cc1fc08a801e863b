/*
 * Returns its int unchanged, so an exit offset equals the full width.
 */
package app.screens

object NumberToInt : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return value
    }
}

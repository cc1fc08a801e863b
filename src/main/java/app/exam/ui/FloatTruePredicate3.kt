/*
 * Float predicate object that ignores its argument and returns true for any value.
 */
package app.exam.ui

object FloatTruePredicate3 : (Float) -> Boolean {
    override fun invoke(v: Float): Boolean = true
}

/*
 * A Float predicate that ignores its argument and accepts every value.
 */
package app.exam.ui

object FloatTruePredicate : (Float) -> Boolean {
    override fun invoke(it: Float): Boolean = true
}

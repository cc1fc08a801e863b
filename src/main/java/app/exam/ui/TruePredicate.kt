/*
 * Float predicate that returns true for every value.
 */
package app.exam.ui

object TruePredicate : (Float) -> Boolean { override fun invoke(it: Float) = true }

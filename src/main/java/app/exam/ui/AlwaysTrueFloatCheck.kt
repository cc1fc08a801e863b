/*
 * Float predicate that returns true whatever value it is given.
 */
package app.exam.ui

object AlwaysTrueFloatCheck : (Float) -> Boolean { override fun invoke(p1: Float): Boolean = true }

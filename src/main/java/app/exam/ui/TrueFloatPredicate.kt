/*
 * A float predicate that returns true for every value it is given.
 */
package app.exam.ui

import kotlin.jvm.functions.Function1

object TrueFloatPredicate : Function1<Float, Boolean> {
    override fun invoke(weight: Float): Boolean = true
}

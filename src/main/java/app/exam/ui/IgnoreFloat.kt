/*
 * Accepts a float and discards it, for callbacks that need no action.
 */
package app.exam.ui

object IgnoreFloat : Function1<Float, Unit> {

    override fun invoke(value: Float) {
    }
}

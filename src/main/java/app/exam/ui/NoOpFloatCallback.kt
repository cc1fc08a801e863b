/*
 * Shared singleton float callback that ignores every value passed to it.
 */
package app.exam.ui

object NoOpFloatCallback : (Float) -> Unit {
    override fun invoke(value: Float) {}
}

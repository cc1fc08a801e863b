/*
 * Singleton Int callback that discards the value passed in and has no effect.
 */
package app.exam.ui

internal object NoOpIntLambda : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        return
    }
}

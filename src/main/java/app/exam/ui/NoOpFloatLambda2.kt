/*
 * Singleton Float callback that ignores its argument and does nothing when invoked.
 */
package app.exam.ui

internal object NoOpFloatLambda2 : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        return
    }
}

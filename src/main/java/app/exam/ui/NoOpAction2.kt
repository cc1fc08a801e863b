/*
 * Shared singleton no-argument callback whose invoke has no effect and returns Unit.
 */
package app.exam.ui

internal object NoOpAction2 : Function0<Unit> {
    override fun invoke() {
    }
}

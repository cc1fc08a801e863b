/*
 * Stateless singleton no-argument callback; calling invoke does nothing at all.
 */
package app.exam.ui

internal object NoOpAction22 : Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * Zero-argument function object whose call does nothing.
 */
package app.screens

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}

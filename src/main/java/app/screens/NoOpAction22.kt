/*
 * Private zero-argument function object whose call does nothing.
 */
package app.screens

private object NoOpAction22 : () -> Unit {
    override fun invoke() {
    }
}

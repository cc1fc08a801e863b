/*
 * Provides another shared function object whose call does nothing.
 */
package app.login

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

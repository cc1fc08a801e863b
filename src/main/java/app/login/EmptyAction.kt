/*
 * Provides a shared function object whose call does nothing.
 */
package app.login

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}

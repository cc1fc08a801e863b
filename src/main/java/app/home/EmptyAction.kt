/*
 * Shared no-argument callback whose invoke does nothing when called.
 */
package app.home

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}

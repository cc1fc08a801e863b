/*
 * Provides a shared do-nothing () -> Unit callback as a singleton object.
 */
package app.resume

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}

/*
 * A shared callback that does nothing, for wherever a no-argument function is required.
 */
package app.home

object NoOpAction : () -> Unit {
    override fun invoke() {}
}

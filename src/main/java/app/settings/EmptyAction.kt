/*
 * Singleton no-op action to pass wherever a () -> Unit is required.
 */
package app.settings

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}

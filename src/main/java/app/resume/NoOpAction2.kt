/*
 * A single shared action that does nothing, usable wherever a () -> Unit is required.
 */
package app.resume

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}

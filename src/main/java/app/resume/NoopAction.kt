/*
 * A () -> Unit whose invoke does nothing, usable wherever a callback is required.
 */
package app.resume

object NoopAction : () -> Unit {
    override fun invoke() {

    }
}

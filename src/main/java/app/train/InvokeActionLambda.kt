/*
 * Wraps another no-argument action and forwards each call straight to it.
 */
package app.train

class InvokeActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() { action() }
}

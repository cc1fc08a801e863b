/*
 * Wraps any stored lambda as a no-argument function object and forwards each call to it.
 */
package app.login

class ActionWrapper(
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}

/*
 * Wraps a no-argument action so it can serve as a callback.
 */
package app.dialog

class ActionWrapper(val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        val kInvoke = this.action.invoke()
        return kInvoke
    }
}

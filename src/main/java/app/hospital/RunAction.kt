/*
 * Callable wrapper that runs the stored action each time it is invoked.
 */
package app.hospital

class RunAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }

}

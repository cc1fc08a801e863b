/*
 * Zero-argument callback that passes an empty string to onSubmit whenever it is invoked.
 */
package app.address

class EmptyInputCallback(private val onSubmit: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onSubmit("")
    }
}

/*
 * Adapts a string callback into a no-argument one that always passes an empty string.
 */
package app.login

class EmptyInputCallback(private val callback: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        callback("")
    }
}

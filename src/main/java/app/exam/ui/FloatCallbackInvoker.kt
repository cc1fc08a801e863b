/*
 * Turns a float callback into a no-argument action that always passes 1.3f.
 */
package app.exam.ui

class FloatCallbackInvoker(val onValueChange: (Float) -> Unit) : () -> Unit {
    override operator fun invoke() {
        onValueChange(1.3f)
    }
}

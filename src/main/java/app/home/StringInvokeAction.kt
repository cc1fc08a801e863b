/*
 * Binds a fixed label to a string callback, so it can be called with no arguments.
 */
package app.home

class StringInvokeAction(
    val label: String,
    val onSelect: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onSelect(label)
    }
}

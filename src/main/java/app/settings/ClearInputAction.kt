/*
 * Clears an input by passing the empty string to the stored callback.
 */
package app.settings

class ClearInputAction(
    private val onClear: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClear("")
    }
}

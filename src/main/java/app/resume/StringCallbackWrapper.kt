/*
 * Forwards each string unchanged to onSelect, adding no behavior.
 */
package app.resume

private class StringCallbackWrapper(
    private val onSelect: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onSelect.invoke(p1)
    }
}

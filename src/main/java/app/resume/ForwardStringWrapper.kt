/*
 * Passes each received string straight to onSelect, with no change or filtering.
 */
package app.resume

private class ForwardStringWrapper(
    private val onSelect: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onSelect.invoke(p1)
    }
}

/*
 * Zero-argument callback that hands its fixed index to the given callback.
 */
package app.address

class ItemTapInvoker(
    private val index: Int,
    private val callback: Function1<Int, Unit>,
) : Function0<Unit> {
    override fun `invoke`() {
        callback(index)
    }
}

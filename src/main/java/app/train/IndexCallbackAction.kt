/*
 * Zero-argument action that calls callback with the index captured at construction.
 */
package app.train

class IndexCallbackAction(
    val index: Int,
    val callback: Function1<Int, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        callback(index)
    }
}

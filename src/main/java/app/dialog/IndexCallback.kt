/*
 * Wraps an Int callback in a function object that forwards each index unchanged.
 */
package app.dialog

class IndexCallback(val callback: (Int) -> Unit) : (Int) -> Unit {

    override fun invoke(index: Int) = this.callback(index)
}

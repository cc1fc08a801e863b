/*
 * String callback that does nothing, reused through its single companion instance.
 */
package app.exam.ui

class IgnoreStringCallback : (String) -> Unit {
    override fun invoke(p1: String) : Unit {
    }
    companion object {
        val INSTANCE : IgnoreStringCallback = IgnoreStringCallback()
    }
}

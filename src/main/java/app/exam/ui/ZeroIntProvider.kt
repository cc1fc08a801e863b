/*
 * Returns 0 for any string, ignoring it, and is shared through its companion instance.
 */
package app.exam.ui

class ZeroIntProvider : (String) -> Int {
    override fun invoke(p1: String) : Int {
        return 0
    }
    companion object {
        val INSTANCE : ZeroIntProvider = ZeroIntProvider()
    }
}

/*
 * Float callback that discards its value, reused through its companion instance.
 */
package app.exam.ui

class FloatNoOpCallbackB : (Float) -> Unit {
    override fun invoke(p1: Float) : Unit {
    }
    companion object {
        val INSTANCE : FloatNoOpCallbackB = FloatNoOpCallbackB()
    }
}

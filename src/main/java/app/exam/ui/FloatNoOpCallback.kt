/*
 * Float callback that ignores its argument, shared through one companion instance.
 */
package app.exam.ui

class FloatNoOpCallback : (Float) -> Unit {
    override fun invoke(p1: Float) : Unit {
    }
    companion object {
        val INSTANCE : FloatNoOpCallback = FloatNoOpCallback()
    }
}

/*
 * Callback taking a string and a boolean that ignores both, shared through its companion.
 */
package app.exam.ui

class NoOpTwoArgCallback : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) : Unit {
    }
    companion object {
        val INSTANCE : NoOpTwoArgCallback = NoOpTwoArgCallback()
    }
}

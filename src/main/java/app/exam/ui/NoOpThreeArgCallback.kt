/*
 * Callback taking a string, a float and a boolean that ignores all three, shared through its
 * companion.
 */
package app.exam.ui

class NoOpThreeArgCallback : (String, Float, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Float, p3: Boolean) : Unit {
    }
    companion object {
        val INSTANCE : NoOpThreeArgCallback = NoOpThreeArgCallback()
    }
}

/*
 * Callback taking two strings that ignores both and does nothing.
 */
package app.resume

object ResumeNoOpStringAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
    }
}

/*
 * A String callback whose invoke ignores its argument and does nothing.
 */
package app.resume

internal object EmptyTextCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}

/*
 * A reusable callback that accepts a String and does nothing.
 */
package app.resume

internal object EmptyStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}

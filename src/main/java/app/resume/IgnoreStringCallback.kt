/*
 * Single shared no-op callback that drops every string it receives.
 */
package app.resume

private object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}

/*
 * Another String callback singleton; invoking it has no effect at all.
 */
package app.resume

internal object EmptyTextCallbackB : (String) -> Unit {
    override fun invoke(it: String) {}
}

/*
 * Singleton (String, String) -> Unit callback that does nothing with either argument.
 */
package app.resume

private object NoopTextHandler : (String, String) -> Unit {
    override fun invoke(_1: String, _2: String) {}
}

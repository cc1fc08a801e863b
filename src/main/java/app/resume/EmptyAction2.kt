/*
 * Singleton () -> Unit callback whose invoke has no effect at all.
 */
package app.resume

private object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}

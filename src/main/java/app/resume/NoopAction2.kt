/*
 * Stateless singleton () -> Unit whose invoke returns immediately, doing nothing.
 */
package app.resume

private object NoopAction2 : () -> Unit {
    override fun invoke() {}
}

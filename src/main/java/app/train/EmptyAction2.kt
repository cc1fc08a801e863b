/*
 * Singleton callback whose invoke does nothing and returns Unit.
 */
package app.train

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}

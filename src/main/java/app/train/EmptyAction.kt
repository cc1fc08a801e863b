/*
 * A zero-argument function that does nothing on each call.
 */
package app.train

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}

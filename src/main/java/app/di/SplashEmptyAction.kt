/*
 * A callback that does nothing, shared through a single companion instance.
 */
package app.di

class SplashEmptyAction : () -> Unit {
    override fun invoke() {}
    companion object {
        val instance = SplashEmptyAction()
    }
}

/*
 * Adapts any no-argument lambda into a callback class that forwards each call.
 */
package app.di

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

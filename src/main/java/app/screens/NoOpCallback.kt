package app.screens

/**
 * Another singleton no-argument callback with an empty body. Calling it has no effect.
 */
object NoOpCallback : Function0<Unit> {
    override fun invoke() {
        // Does nothing
    }
}

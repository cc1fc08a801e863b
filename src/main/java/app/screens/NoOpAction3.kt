package app.screens

/**
 * A singleton no-argument callback whose invocation does nothing.
 */
object NoOpAction3 : Function0<Unit> {
    override fun invoke() {
        // Does nothing
    }
}

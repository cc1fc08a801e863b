package app.screens

/**
 * Shared lambda that does nothing, for places that need a () -> Unit.
 */
private object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}

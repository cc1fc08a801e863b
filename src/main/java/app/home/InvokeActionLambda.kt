package app.home

/** Invokes the wrapped action */
internal class InvokeActionLambda(private val action: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped action each time this is called.
     */
    override fun invoke() {
        action()
    }
}

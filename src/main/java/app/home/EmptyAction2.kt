package app.home

/**
 * Does nothing when invoked, for slots that need a callback but take no action.
 */
object EmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}

package app.exam.ui

/**
 * This callback does nothing when invoked.
 */
object NoOpAction : Function0<Unit> {

    override fun invoke() {
    }
}

package app.exam.ui

/**
 * A shared singleton for callers that must supply a Float handler but have nothing to do with the
 * value.
 */
object NoopFloatCallback : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // Ignores the value
    }
}

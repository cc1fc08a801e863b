package app.resume

/**
 * 什么都不做的 (String, String) -> Unit 回调。
 */
internal object NoOpStringPairHandler : (String, String) -> Unit {
    /**
     * Both arguments are ignored; for callers that require a callback.
     */
    override fun invoke(a: String, b: String) = Unit
}

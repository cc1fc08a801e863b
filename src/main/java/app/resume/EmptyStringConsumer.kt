/*
 * A shared no-op (String) -> Unit for callers that need a string callback.
 */
package app.resume

/** 忽略传入字符串的空回调 */
object EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(input: String) {}
}
